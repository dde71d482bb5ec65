package app.scenes.landing.ui

/** The scene panel with the scene's result and the names of the scenes offered after it. */
class FoundListFragment : SceneTextPanel() {
    override fun lines(): List<CharSequence> {
        val landing = sceneModel.landingManager()
        return listOf<CharSequence>(landing.getSceneState().title) + landing.sceneIds.map { landing.getSceneName(it) }
    }
}
