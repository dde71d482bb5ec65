// Stand-in for the GDT (Tencent ads) SDK's IOutApp marker, which the SDK's own code reads; not served.
package com.qq.e.base

/** Marks an activity of the app that shows a page outside the app's own screens. */
interface IOutApp
