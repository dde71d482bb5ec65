package com.host.module.listener

/** Marks a screen that listens for the app's events (the main screen's local broadcasts). */
interface IListener
