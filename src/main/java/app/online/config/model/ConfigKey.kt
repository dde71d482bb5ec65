package app.online.config.model

/** The JSON name of an online-config field, read by [app.config.model.AnnotatedFieldNaming]. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ConfigKey(val value: String)
