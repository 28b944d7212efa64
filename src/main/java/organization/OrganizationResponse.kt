package organization

import com.google.gson.annotations.SerializedName
import orgchartmodel.OrgChartItem

/** One page of the organization (org chart) of a profile, `GET v3/programs/{pid}/profiles/{id}/organization`. */
class OrganizationResponse {
    @SerializedName("data")
    var data: List<OrgChartItem>? = null
}
