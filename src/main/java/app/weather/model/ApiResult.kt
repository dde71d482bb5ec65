package app.weather.model

class ApiResult<T> : ApiResponse<SceneInfo<T>>()
