// Stand-in for the androidx DataBinding runtime (not served by any registry): the app's aggregate mapper that the
// DataBinding build step would generate. It names the app module's mapper (com.belrelix.welderen.hilt), whose
// collectDependencies brings in the rest, and each module mapper of the tree, so that the modules already in the
// build resolve their layouts while others are still left out.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.belrelix.welderen.hilt.DataBinderMapperImpl");
        addMapper("com.belrelix.welderen.dashboard.DataBinderMapperImpl");
        addMapper("com.belrelix.welderen.df51.home.DataBinderMapperImpl");
        addMapper("com.belrelix.welderen.df51.mine.DataBinderMapperImpl");
        addMapper("com.belrelix.welderen.df51.service.DataBinderMapperImpl");
        addMapper("com.belrelix.welderen.elm327.DataBinderMapperImpl");
        addMapper("com.belrelix.welderen.specialfunction.DataBinderMapperImpl");
        addMapper("com.welderen.mall.DataBinderMapperImpl");
        addMapper("com.zenmeno.tpms.DataBinderMapperImpl");
        addMapper("com.evtavo.baisc.DataBinderMapperImpl");
        addMapper("com.evtavo.baseres.DataBinderMapperImpl");
        addMapper("com.evtavo.diagnosebase.DataBinderMapperImpl");
        addMapper("com.evtavo.home_bbs.DataBinderMapperImpl");
        addMapper("com.evtavo.tt.baseres.DataBinderMapperImpl");
        addMapper("com.evtavo.tt.diagnosebases.DataBinderMapperImpl");
    }
}
