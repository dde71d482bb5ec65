// Stand-in for AndroidAutoSize's ExternalAdaptManager (me.jessyan.autosize, served only from JitPack):
// the activities AutoSize leaves at the system density.
package me.jessyan.autosize

class ExternalAdaptManager {
    private val cancelAdaptList = ArrayList<String>()

    /** True once an activity was added, as AutoSize only then consults this manager. */
    var isRun: Boolean = false
        private set

    @Synchronized
    fun addCancelAdaptOfActivity(targetClass: Class<*>): ExternalAdaptManager {
        isRun = true
        if (!cancelAdaptList.contains(targetClass.canonicalName)) {
            cancelAdaptList.add(targetClass.canonicalName ?: targetClass.name)
        }
        return this
    }

    @Synchronized
    fun isCancelAdapt(targetClass: Class<*>): Boolean = cancelAdaptList.contains(targetClass.canonicalName)
}
