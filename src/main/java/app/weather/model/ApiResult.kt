/*
 * Specialises ApiResponse so result parses as DailyValue<T>, aliased SceneInfo here.
 */
package app.weather.model

import app.weather.model.DailyValue as SceneInfo

class ApiResult<T> : ApiResponse<SceneInfo<T>>()
