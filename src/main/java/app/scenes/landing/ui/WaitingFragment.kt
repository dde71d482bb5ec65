package app.scenes.landing.ui

/** The scene panel while the result is told: the scene's name and its result line. */
class WaitingFragment : SceneTextPanel() {
    override fun lines(): List<CharSequence> = sceneModel.sceneItem().let { listOf(it.label, it.title) }
}
