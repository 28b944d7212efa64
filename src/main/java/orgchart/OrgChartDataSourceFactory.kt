package orgchart

import androidx.paging.DataSource
import com.weldatra.advodroid.userprofile.orgChart.OrgChartActivity
import orgchartmodel.OrgChartItem

/** Makes the [OrgChartDataSource] of a profile's org chart for the paged list. */
class OrgChartDataSourceFactory(
    private val userId: String,
    private val listener: OrgChartActivity.ViewStateListener?
) : DataSource.Factory<Int, OrgChartItem>() {

    override fun create(): DataSource<Int, OrgChartItem> = OrgChartDataSource(userId, listener)
}
