package app.battery.config

/** The app's side of the lock bridge: each state of the watcher goes through [SafeLockCallbacks]. */
class LockBridgeHandler : StateListener by SafeLockCallbacks
