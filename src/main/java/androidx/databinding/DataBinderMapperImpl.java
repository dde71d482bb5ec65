package androidx.databinding;

/**
 * The app's binder mapper, which the databinding compiler generates for each app and
 * {@link DataBindingUtil} loads: it merges the binder mappers of the library and of the app's
 * modules. The modules' mappers are named here and loaded when a layout is first looked up,
 * so a module left out of the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("app.ui.main");
    addMapper("app.main.board.ui");
    addMapper("app.main.feature.news");
    addMapper("com.app.feature.mine");
    addMapper("com.mc.cpyr.lib_common");
    addMapper("com.mc.cpyr.module_lottery");
    addMapper("com.mc.cpyr.module_mirorio");
    addMapper("com.mc.cpyr.module_phrase");
    addMapper("com.mc.cpyr.wxsdk");
    addMapper("com.tz.dln.h5play");
    addMapper("com.tz.gg.appproxy");
    addMapper("com.tz.gg.kits");
    addMapper("com.tz.gg.zz.nfs");
    addMapper("com.vellafen.gallery");
    addMapper("com.vellafen.module.cleanup");
    addMapper("com.vellafen.module.wifi");
    addMapper("com.vellafen.moduleclean");
    addMapper("com.vellafen.openlib");
    addMapper("com.vellafen.sceneslib");
    addMapper("com.vellafen.vest.blue39wifi");
  }
}
