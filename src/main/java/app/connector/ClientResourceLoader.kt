package app.connector

/** Serves one request path of an app's page as a WebResourceResponse. */
typealias ClientResourceLoader = Function1<Any?, Any?>
