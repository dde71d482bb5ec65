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
    addMapper("com.mc.cpyr.lib_common.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.module_lottery.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.module_mirorio.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.module_phrase.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.wxsdk.DataBinderMapperImpl");
    addMapper("com.tz.dln.h5play.DataBinderMapperImpl");
    addMapper("com.tz.gg.appproxy.DataBinderMapperImpl");
    addMapper("com.tz.gg.zz.nfs.DataBinderMapperImpl");
    addMapper("com.vellafen.gallery.DataBinderMapperImpl");
    addMapper("com.vellafen.module.cleanup.DataBinderMapperImpl");
    addMapper("com.vellafen.module.wifi.DataBinderMapperImpl");
    addMapper("com.vellafen.moduleclean.DataBinderMapperImpl");
    addMapper("com.vellafen.openlib.DataBinderMapperImpl");
    addMapper("com.vellafen.vest.blue39wifi.DataBinderMapperImpl");
  }

  /**
   * The runtime takes a module's package and appends ".DataBinderMapperImpl" to it; the names above
   * are the mappers' class names, so the suffix is taken off first.
   */
  @Override
  protected void addMapper(String featureMapper) {
    String suffix = ".DataBinderMapperImpl";
    super.addMapper(featureMapper.endsWith(suffix)
        ? featureMapper.substring(0, featureMapper.length() - suffix.length()) : featureMapper);
  }
}
