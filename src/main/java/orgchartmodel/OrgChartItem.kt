package orgchartmodel

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

/** A member shown in the org chart: the profile id and the action that opens it. */
class OrgChartItem(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("action")
    val action: Action?
)
