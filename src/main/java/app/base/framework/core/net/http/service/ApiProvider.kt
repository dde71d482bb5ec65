package app.base.framework.core.net.http.service

import app.online.config.OnlineConfigApi
import app.online.config.SessionApiFactory

/** The app's API services, as their callers ask for them: the config API at the server the setting names. */
object ApiProvider {
    fun configApi(): OnlineConfigApi = SessionApiFactory()
}
