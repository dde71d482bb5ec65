package app.data.model;

/** Posted (EventBus) when the city picker closes. */
public class CityMarker {
}
