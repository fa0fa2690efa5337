// Stand-in for the uni-app X runtime (io.dcloud.uniapp.framework): the app and page base classes,
// their lifecycle hooks, the route table the entry registers, and the page stack that navigation
// works on. Pages open as in uni-app: constructor, setup, onLoad, onShow, first render (onMounted),
// onReady; the page under a new one gets onHide, a closed page onUnload.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Renderer
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.hookTarget
import io.dcloud.uniapp.vue.withInstance
import io.dcloud.uts.EventLoop
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.decodeURIComponent

open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

open class Page(__ins: ComponentInternalInstance, val __renderer: String? = null) : VueComponent(__ins)

/** The app object the host makes; its vm is the root component (GenApp). */
open class UniAppImpl

fun getAppVm(): Any? = AppHost.app?.proxy

/** The query of the URL a page was opened with. */
typealias OnLoadOptions = Map<String, String?>

open class OnPageScrollOptions(open var scrollTop: Number = 0)

open class OnResizeOptions(open var size: Any? = null)

fun onLoad(hook: (OnLoadOptions) -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onLoad").addHook("load", hook)
fun onPageShow(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onPageShow").addHook("show", hook)
fun onShow(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onShow").addHook("show", hook)
fun onPageHide(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onPageHide").addHook("hide", hook)
fun onReady(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onReady").addHook("ready", hook)
fun onUnload(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onUnload").addHook("unload", hook)
fun onPageScroll(hook: (OnPageScrollOptions) -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onPageScroll").addHook("pageScroll", hook)
fun onResize(hook: (OnResizeOptions) -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onResize").addHook("resize", hook)
fun onLaunch(hook: (OnLaunchOptions) -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onLaunch").addHook("launch", hook)
fun onAppShow(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onAppShow").addHook("appShow", hook)
fun onAppHide(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onAppHide").addHook("appHide", hook)
fun onExit(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onExit").addHook("exit", hook)
fun onLastPageBackPress(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onLastPageBackPress").addHook("lastPageBackPress", hook)

/** The pages on the stack, bottom first (dialog pages not counted). */
fun getCurrentPages(): UTSArray<UniPage> {
    val out = UTSArray<UniPage>()
    for (p in AppHost.stack) out.add(p)
    return out
}

/** Registers a page route ("pages/x/y") with its class; the entry calls it for every page. */
fun definePageRoute(route: String, component: CreateVueComponent) {
    AppHost.routes[route.trimStart('/')] = component
}

/** The app's root component (none until it is in the build), its first page and its tab pages. */
fun defineAppConfig(app: CreateVueComponent?, entryPagePath: String, tabBarPages: List<String> = emptyList()) {
    AppHost.appComponent = app
    AppHost.entryPagePath = entryPagePath.trimStart('/')
    AppHost.tabBarPages.clear()
    AppHost.tabBarPages.addAll(tabBarPages.map { it.trimStart('/') })
}

object AppHost {
    val routes = LinkedHashMap<String, CreateVueComponent>()
    var appComponent: CreateVueComponent? = null
    var entryPagePath = ""
    val tabBarPages = ArrayList<String>()
    var app: ComponentInternalInstance? = null
    val stack = ArrayList<UniPage>()
    var exited = false

    /** Creates the root component, fires onLaunch and onAppShow, and opens the entry page. */
    fun launch() {
        exited = false
        val type = appComponent
        if (type != null) {
            val app = Renderer.createInstance(type, null, emptyMap(), null)
            this.app = app
            withInstance(app) {
                app.callHook("launch", OnLaunchOptions(path = entryPagePath))
                app.callHook("appShow")
            }
        }
        reLaunch("/$entryPagePath")
    }

    fun appShow() = app?.let { withInstance(it) { it.callHook("appShow") } }

    fun appHide() = app?.let { withInstance(it) { it.callHook("appHide") } }

    /** The app leaves: onExit, and every page unloads. */
    fun exit() {
        if (exited) return
        exited = true
        HostRecord.add("exit")
        app?.let { withInstance(it) { it.callHook("exit") } }
        while (stack.isNotEmpty()) unload(stack.removeAt(stack.size - 1))
    }

    fun current(): UniPage? = stack.lastOrNull()?.let { it.dialogPages.lastOrNull() ?: it }

    private fun parse(url: String): Pair<String, Map<String, String?>> {
        val q = url.indexOf('?')
        val path = (if (q >= 0) url.substring(0, q) else url).trimStart('/')
        val query = Map<String, String?>()
        if (q >= 0) for (part in url.substring(q + 1).split('&')) {
            if (part.isEmpty()) continue
            val eq = part.indexOf('=')
            val k = if (eq >= 0) part.substring(0, eq) else part
            val v = if (eq >= 0) part.substring(eq + 1) else ""
            query[k] = try { decodeURIComponent(v) } catch (e: Exception) { v }
        }
        return Pair(path, query)
    }

    /** Null where the route is known, else the fail message. */
    fun check(url: String, api: String): String? {
        val (path, _) = parse(url)
        return if (routes.containsKey(path)) null else "$api:fail page `/$path` is not found"
    }

    private fun create(url: String, dialog: Boolean, parent: UniPage?): UniPage {
        val (path, query) = parse(url)
        val type = routes[path]!!
        val page = UniPage(path)
        page.options = query
        page.isDialog = dialog
        page.parentPage = parent
        val instance = Renderer.createInstance(type, null, emptyMap(), null, if (dialog) "dialog" else "page", page)
        page.instance = instance
        return page
    }

    private fun show(page: UniPage, first: Boolean) {
        val instance = page.instance ?: return
        withInstance(instance) {
            if (first) instance.callHookDeep("load", page.options)
            instance.callHookDeep("show")
            if (first) {
                Renderer.render(instance)
                instance.callHookDeep("ready")
            }
        }
    }

    private fun hide(page: UniPage) {
        val instance = page.instance ?: return
        withInstance(instance) { instance.callHookDeep("hide") }
    }

    private fun unload(page: UniPage) {
        for (d in ArrayList(page.dialogPages)) unload(d)
        page.dialogPages.clear()
        val instance = page.instance ?: return
        withInstance(instance) { instance.callHookDeep("unload") }
        Renderer.unmount(instance)
    }

    fun navigateTo(url: String) {
        val page = create(url, false, null)
        stack.lastOrNull()?.let { hide(it) }
        stack.add(page)
        show(page, true)
    }

    fun redirectTo(url: String) {
        val page = create(url, false, null)
        stack.removeLastOrNull()?.let { unload(it) }
        stack.add(page)
        show(page, true)
    }

    fun reLaunch(url: String) {
        val page = create(url, false, null)
        while (stack.isNotEmpty()) unload(stack.removeAt(stack.size - 1))
        stack.add(page)
        show(page, true)
    }

    /** Closes delta pages; on the last page it is the app's back press instead. */
    fun navigateBack(delta: Int = 1) {
        val top = stack.lastOrNull() ?: return
        if (top.dialogPages.isNotEmpty()) {
            closeDialog(top.dialogPages.last())
            return
        }
        if (pageKeepsBack(top, "backbutton")) return
        if (stack.size <= 1) {
            app?.let { withInstance(it) { it.callHook("lastPageBackPress") } }
            return
        }
        repeat(minOf(delta, stack.size - 1)) { unload(stack.removeAt(stack.size - 1)) }
        stack.lastOrNull()?.let { show(it, false) }
    }

    /** Opens a page as a dialog over the top page. */
    fun openDialog(url: String): UniPage {
        val parent = stack.lastOrNull() ?: throw IllegalStateException("no page to open a dialog on")
        val page = create(url, true, parent)
        parent.dialogPages.add(page)
        show(page, true)
        return page
    }

    /** Closes a dialog page (or the top one); false where there is none. */
    fun closeDialog(page: UniPage?): Boolean {
        val parent = page?.parentPage ?: stack.lastOrNull()
        val target = page ?: parent?.dialogPages?.lastOrNull() ?: return false
        if (parent == null || !parent.dialogPages.remove(target)) return false
        unload(target)
        return true
    }

    /** Posts a navigation to the event loop, as the real runtime does it after the caller returns. */
    fun later(action: () -> Unit) = EventLoop.post(action)

    /** Forgets the app and all pages (a new start of the program in the same process). */
    fun reset() {
        stack.clear()
        app = null
        exited = false
    }
}
