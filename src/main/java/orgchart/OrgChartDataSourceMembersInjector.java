package orgchart;

import api.requests.ProgramApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OrgChartDataSourceMembersInjector {
    @InjectedFieldSignature("orgchart.OrgChartDataSource.programApi")
    public static void injectProgramApi(OrgChartDataSource instance, ProgramApi programApi) {
        instance.programApi = programApi;
    }
}
