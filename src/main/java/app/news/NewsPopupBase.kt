package app.news

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.screen.model.PairConsumer
import app.analytics.throttle.EventDispatcher
import app.flow.popup.PopupRegistry

/**
 * Base of the news popup cards (`app/news/popup`): each card gives its image, its card text and its
 * steps, and may look first whether it has something to show. Written from the members
 * the cards override and call. The cards name the same hooks differently: each hook here
 * falls through to its other names, so whichever name a card overrides is the one that runs.
 */
abstract class NewsPopupBase : PopupRegistry.Popup {

    /** The card's image (a drawable id). */
    open fun getPopupType(): Int = getPopupTypeRes()
    open fun getPopupTypeRes(): Int = getTypeId()
    open fun getTypeId(): Int = getPopupImageRes()
    open fun getPopupImageRes(): Int = getIconRes()
    open fun getIconRes(): Int = getIconResId()
    open fun getIconResId(): Int = getTitleRes()
    open fun getTitleRes(): Int = 0

    /** The card's text. */
    open fun createPopupConfig(): ChatMessage = createConfig()
    open fun createConfig(): ChatMessage = buildCard()
    open fun buildCard(): ChatMessage = createMessage()
    open fun createMessage(): ChatMessage = createPopupItem()
    open fun createPopupItem(): ChatMessage = createClearInfo()
    open fun createClearInfo(): ChatMessage = createCard()
    open fun createCard(): ChatMessage = throw IllegalStateException(javaClass.name)

    /** The steps the card runs, in order. */
    open fun createPopupSections(): ItemGroup = createSection()
    open fun createSection(): ItemGroup = buildCardGroup()
    open fun buildCardGroup(): ItemGroup = createGroup()
    open fun createGroup(): ItemGroup = createActions()
    open fun createActions(): ItemGroup = buildOptionSections()
    open fun buildOptionSections(): ItemGroup = getActionHandler() ?: ItemGroup("", "", emptyList())
    open fun getActionHandler(): ItemGroup? = null

    /** Looks up what the card would show (a scan, a lookup); false when it has nothing. */
    open suspend fun prepare(input: Any?): Boolean = execute(input)
    open suspend fun execute(input: Any?): Boolean = runCleanup(input)
    open suspend fun runCleanup(input: Any?): Boolean = showHighlight(input)
    open suspend fun showHighlight(bundle: Any?): Boolean = shouldShow(bundle)
    open suspend fun shouldShow(obj: Any?): Boolean = true

    /** Whether what [prepare] found is worth the card. */
    open fun check(input: Any?): Boolean = isAvailable(input)
    open fun isAvailable(input: Any?): Boolean = needsCleanup(input)
    open fun needsCleanup(item: Any?): Boolean = isShown(item)
    open fun isShown(obj: Any?): Boolean = true

    /** Whether the card is to be shown now: it looks first, then checks what it found. */
    suspend fun isReady(input: Any?): Boolean = prepare(input) && check(input)

    /** A page shown before the card, which hands it on to [callback]; none when null. */
    open fun createFragment(callback: PairConsumer<Fragment, Boolean>): Fragment? = buildFragment(callback)
    open fun buildFragment(callback: PairConsumer<Fragment, Boolean>): Fragment? = null

    /** The card's rank among the cards ready at once (higher first). */
    open fun getPriority(): Int = 0

    // The card as a popup scene ([PopupRegistry]): its place is the scene id, its id the type the popup picks by.
    override fun info() = PopupRegistry.Info(config.position, config.messageId)
    override fun priority() = getPriority()
    override fun matches(state: Any?) = check(state)

    private val config by lazy { createPopupConfig() }

    /** The card as it stands now; the steps write their results into it. */
    fun currentPopupConfig(): ChatMessage = config
    fun currentInfo(): ChatMessage = config
    fun popup(): ChatMessage = config
    val message: ChatMessage get() = config
    val popupMsgCfg: ChatMessage get() = config

    /** The notices a step gives while it runs; the page that shows the card shows the latest. */
    val notice = MutableLiveData<CharSequence>()

    // The names the popup's pages (app/scenes/battery/pre, app/ui/scenes, app/scenes/task/ui, app/scenes/result,
    // app/scenes/preapk) read the card under, through AdLoadViewModel.tracker.
    fun sceneInfo(): ChatMessage = config
    fun getCard(): ChatMessage = config
    fun content(): ChatMessage = config
    @JvmName("messageOf") fun getMessage(): ChatMessage = config
    val texts: ChatMessage get() = config
    val info: ChatMessage get() = config
    fun iconRes(): Int = getPopupType()
    fun iconResId(): Int = getPopupType()

    /** Reports a click on the card's button: the card's tag, with its id. */
    fun trackClick() = EventDispatcher.track(config.tag.toString(), config.messageId)

    fun getHost(): NewsPopupBase = this
    fun notifier(): NewsPopupBase = this
    fun show(text: CharSequence) = notice.postValue(text)
}
