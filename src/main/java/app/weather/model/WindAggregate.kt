/*
 * Aggregate whose max, min and avg each parse as a Wind object.
 */
package app.weather.model

class WindAggregate : Aggregate<Wind>()
