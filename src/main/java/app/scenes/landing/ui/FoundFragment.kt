package app.scenes.landing.ui

/** The scene panel with what the scene found: its result line and its summary. */
class FoundFragment : SceneTextPanel() {
    override fun lines(): List<CharSequence> = sceneModel.sceneItem().let { listOf(it.title, it.summary) }
}
