package app.config.model

import app.online.config.model.ConfigKey
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/** Gson field naming of the online config: a field's [ConfigKey] name, else its own name. */
class AnnotatedFieldNaming : FieldNamingStrategy {
    override fun translateName(f: Field): String = f.getAnnotation(ConfigKey::class.java)?.value ?: f.name
}
