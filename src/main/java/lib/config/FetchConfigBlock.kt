package lib.config

/** What an ad loader ([app.core.model.listener.AdLoader.loadAd]) is asked to load. */
class FetchConfigBlock
