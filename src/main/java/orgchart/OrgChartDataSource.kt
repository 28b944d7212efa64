package orgchart

import androidx.paging.PageKeyedDataSource
import api.ApiErrorHandler
import api.requests.ProgramApi
import com.android.volley.VolleyError
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.userprofile.orgChart.OrgChartActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger
import orgchartmodel.OrgChartItem
import javax.inject.Inject

/**
 * Pages of the org chart of a profile (its direct reports), page number as key; a page shorter than the page size
 * is the last one. The requests in flight are cancelled when [disposables] are disposed.
 */
class OrgChartDataSource(
    private val userId: String,
    private val listener: OrgChartActivity.ViewStateListener?
) : PageKeyedDataSource<Int, OrgChartItem>() {

    @Inject
    lateinit var programApi: ProgramApi

    /** The requests of this source; disposing them cancels them. */
    val disposables = CompositeDisposable()

    init {
        WeldaTraApplication.getAppEntryPoint().injectOrgChartDataSource(this)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, OrgChartItem>) {
        listener?.onLoadingStateChanged(true)
        load(FIRST_PAGE, params.requestedLoadSize) { items ->
            listener?.onLoadingStateChanged(false)
            if (items.isEmpty()) {
                listener?.onEmptyState()
            }
            callback.onResult(items, null, nextPage(FIRST_PAGE, items, params.requestedLoadSize))
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OrgChartItem>) {
        // pages are only appended
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OrgChartItem>) {
        val page = params.key
        load(page, params.requestedLoadSize) { items ->
            callback.onResult(items, nextPage(page, items, params.requestedLoadSize))
        }
    }

    private fun load(page: Int, pageSize: Int, onItems: (List<OrgChartItem>) -> Unit) {
        val request = programApi.getOrganization(
            page.toString(), pageSize.toString(), userId, SUBORDINATE_LEVEL,
            { response -> onItems(response?.data.orEmpty()) },
            object : ApiErrorHandler() {
                override fun onError(error: VolleyError) {
                    Logger.logError(error)
                    listener?.onLoadingStateChanged(false)
                    if (page == FIRST_PAGE) {
                        listener?.onEmptyState()
                    }
                }
            })
        disposables.add(Disposable.fromAction { request.cancel() })
    }

    private fun nextPage(page: Int, items: List<OrgChartItem>, pageSize: Int): Int? =
        if (items.size < pageSize) null else page + 1

    override fun invalidate() {
        disposables.clear()
        super.invalidate()
    }

    private companion object {
        const val FIRST_PAGE = 1
        /** Direct reports only. */
        const val SUBORDINATE_LEVEL = 1
    }
}
