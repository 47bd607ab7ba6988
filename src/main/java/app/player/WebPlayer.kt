/*
 * Hosts a video page in a WebView and keeps a native controller and a floating button in step with
 * it. Controller actions become JavaScript calls into the page. Page events come back through
 * WebEventBridge, are posted to the main thread, debounced, and turned into controller updates and
 * changes to the mute, fullscreen and visibility flags. The WebView, bridge, controller and button
 * are all built on one shared MutableContextWrapper. showCallback is lateinit, so it must be
 * assigned before the floating button's click fires, or the click throws
 * UninitializedPropertyAccessException.
 */
package app.player

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import bridge.WebEventBridge
import callback.PlayerCallback
import display.ShowCallback
import unnamed.FloatingButton
import java.util.Timer
import java.util.concurrent.Executors

class WebPlayer(
    val context: Context,
    val playerCallback: PlayerCallback
) {

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a plain static method on WebPlayer.
         */
        @JvmStatic
        fun dispatchWebEvent(web: WebView, id: String) {
            // The id is pasted verbatim into the script, so it must already be a valid JavaScript
            // expression: id "42" produces eventback( 42, 1, ). Passing null as the callback
            // discards the script's result.
            web.evaluateJavascript("window.miraibox.eventback( $id, 1, )", null)
        }
    }

    val executor = Executors.newSingleThreadExecutor()
    /**
     * Bridge callbacks are posted through this handler because the controller views and the
     * WebView must only be touched on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Every view below is created from this wrapper rather than from context directly, so its base
     * context can later be swapped with setBaseContext without rebuilding the views.
     */
    val contextWrapper = MutableContextWrapper(context)

    var isLoaded = false
    lateinit var showCallback: ShowCallback
    var isMuted = false
    var isFullscreen = false
    /**
     * Wall-clock time in milliseconds of the last bridge event that passed the debounce. It starts
     * at 0, so the first event always gets through.
     */
    var lastEventTime = 0L
    /**
     * Cleared both when the page reports Stop and when the floating button is closed.
     */
    var isVisible = false
    var videoId = ""

    init {
        Timer("Timer")
    }

    var title = ""
    var thumbnailUrl = ""
    var channelName = ""
    var streamUrl = ""
    var qualityLabel = ""
    var sourceUrl = ""
    /**
     * The shown code only ever resets this to None, on the Stop event.
     */
    var state = PlayerState.None
    /**
     * The WebView is created during construction, so WebPlayer has to be constructed on the main
     * thread.
     */
    val webView = WebView(contextWrapper)
    /**
     * Kotlin initialises properties in declaration order, so webView must stay above the bridge
     * and controller, which both receive it.
     */
    val webBridge = WebEventBridge(contextWrapper, webView)
    val controllerView = WebController(contextWrapper, webView)

    val floatingButton = FloatingButton(contextWrapper).apply {
        // Converts 25dp to pixels for the current screen; at a density of 2.0 that gives 50px.
        val sizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            25f,
            contextWrapper.resources.displayMetrics
        ).toInt()
        // The button icon is embedded as Base64 text and decoded into raw image bytes each time a
        // WebPlayer is built.
        val iconBytes = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAADgAAAA4CAYAAACohjseAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAxFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDIxIDc5LjE1NDkxMSwgMjAxMy8xMC8yOS0xMTo0NzoxNiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6NTM2Q0RCRkIxMzNFMTFFNUFFRDY4MjU5Q0UwRjA5N0IiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6NTM2Q0RCRkExMzNFMTFFNUFFRDY4MjU5Q0UwRjA5N0IiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJGQjU2RDhDMzU5NjZGQzkwNzA4RkZEQTAxOEEzRjNCRCIgc3RSZWY6ZG9jdW1lbnRJRD0iRkI1NkQ4QzM1OTY2RkM5MDcwOEZGREEwMThBM0YzQkQiLz4gPC9yZGY6RGVzY3JpcHRpb24+IDwvcmRmOlJERj4gPC94OnhtcG1ldGE+IDw/eHBhY2tldCBlbmQ9InIiPz77E+Y9AAANqUlEQVR42sxbe1CTVxbP40vIi2eAgKiIQKVU66zu+thqHaftVKuiVURrBUGLbtetM1tXtB3Rwe0/xe2MtbJWastOrbptbceCWAc7dXyxaLd0dKxFEJAiJbwhhEDIa38n3jifaZ4Y7H4zR/Ml9/H73XPuuefcexHabDbBKD4hkAmQREgEJJx93wPphjRAGiG60QLABbi9KMgSyFLIXB4hbw8Rvgj5ClIG6QgUIGEANCiBZEA2Q2YHCNd/IEWQzyCmgoICtwV37949agSJ2OuQPGZ+95+hoSGdVqttgrS2t7d3tbW19fb09AwaBgaGqT+lSiUNDw+XazSasOjoaHVMTEwsJF4mk4U49UFmvBfyDkiaHiXBBZAPIGMdXwwODurq6uquX7ly5WZDQ0M7x3FWtVotg6gUCkWQRCIRU3+suM1kMlkMBoOxq6tLDxkym82iiRMnRs+cOTM1OTl5ilwuD+X1dxeSCznjTMiTdkdCUAH5N5tn9qevr6+9qqrq8rlz536SSqWmhIQENbSjtFqtNqPRaCISA9ActGoiUvaJz3FiEJAolUopkccjEYlEQmh5oLGxsQtkuXnz5qXOmjXrqdDQ0Ghe/6cgq3bt2mVwfLFnz56AEZzCOhhPL8PDwwMXL148d+bMmWsAa0lJSdEI8YCwAUAN0KiZSPrSMJFDGxwGRgFCCmCy1dTUtKEN8YIFC6bOnTt3PgZPyYr/zAb4+s6dOwVvvfVWQAguhHwJkdFLU1NTzb9KSk4PDg3pJ02apCaAHR0dep1OZ8ToWx/KrXOcKCQkJCgqKkpFA3Tr1q0uuUymys7JeSE+Pj7FMc0hyyFfB8KLZkJKIGJ0aLlw4cI3X508+V91ZKQoLi4ulLRFDgTmZw3keoM5KyJHRFptaWnp6+rstKYtXfp7mO6zGFCaz2TuOZAjD0NwOXPVYmhm+MSJEycx32oxzxQ0j6C1AZiRabSCBVi8gOYqtKlE/xbMTwPm5WPp6enL0L+Ukcxg1uU3wamQqxCpxWIxlZSUfHr9+vU7SUlJKnIWnZ2dhkBrzZM2IyMjFeSJb9++rX/yyScn5OTkrBKLxbRUDUNmQK75Q1AFqYXEklkeOXLkxHdXr96emJiogHOxwK0bQNomeIQPyAix5CjgbMQN9fWGGTNnJq1duzadmWsr5DGI/lcOzE17x4gcfTh79uy5ysrK+jFxcUHkGWGWpDkbiAsepVCf1DdhICyXL1+uB7ZvGV7Cetylh3bjMe3rHMyh5vjx49+rVCoraRodDEKDNmhP8FsI9U0YyPIIE7BVI7ioYbgXQ17wZqISFt3HYYHWb8/LKxk2mXrhVJQIuwYe1ZzzZU4itFPC6QxIJZKwtwsLcxAw0LRqgSRQ/Ooum9hC5Owhw6lTF3T9/fpEzDvEk1jyhlySw0I86ZlnnnkOUUkY3HldcXFxKRtl/1ORqCh5bm7u4rFjx6ZggHvPnz//bVlZ2Y/O5aBNK2HCMqWor6/XE9aMjIwXGHbi8I4rE+VY4Eym2P7FiRM3MaEpxLLo9XqzK5NB9BKZlpa2Mjg4mBZ78bhx41K2bt26DkAV/pofORCqO378+FS0JYIJRixcuHB5ampqlKvyhImwEUbCSpgZj+3MEn9FcDXEHveVlpZegdcyIdJXYjmg6MQlqOnTpyczL3b/CQsL0wBolj8kaQnYtm1bFtV1CuFE1IerOoSJsBFGwkqYeTnpS64I/pn+6e/v10HltzmJhAJlMya21Z1noyzAlakR0Ly8vCx0rvDmHWkgtm/f/ityjqcT5u6uLmEjjISVMCNUdOwMvOpMMNqRrFZXV98S2GwmmAiH8iZPI3/s6FHK+XrckSTgRNJdfSK3Y8cOt+Ta0PaxY8eaPGEgjIhdJcjDTJSqsaqzIBo+wcWORjGpb4k5zgy1i7HmWD01TqnQq5s2VWhbW12SRBypeeONN1ySJHJvvvlmFpVxVZcG7k9oG6mW0RMGwoiQDhNFbDp9+nQtr4k0PsFlzDz7r1271okKFjRs9jZ3FEqlob2jQ7cJQFo9kERak4Xs/T5JIpyfn++R3KaNGyvgKXVyhcLgDQdhBWbrjRs3upGu9bFmlvAJzqF/4HIpc6ZF3QovZfHWMKUz0RqNloAQIE8kiRARI0HC6pHcxtzciva2Nl10TIyWckNvOAgrYSbFIDhp4XPi+Nt5tbW1HVSIJrAfsaY1Kjpai/ki2PjKKxXFhw8/FxsbG+FcKCIiQlNQUJDl+OyOXO6GDXbNaWJjtdQ2EfD2EFbKPOgjlNQJzytgnEJFbN/S/jQ0NPTCwVgoFSI37KvQ6CE/BD6tbsP69WehyW5XQIiYW3LQ/vqcnIpWtKGOiiLNWf3BQJgBxIpAnG9FEx4gCA3qYJ8UsQj9XahptCNAEprU5WRnn/3ll1+6fY1gyLSzs7MraIBooBya81cIe21dXT+v6UQiGOl4a7l7d5Bs3mg0jiigJmDharVfJFGmJ3vdOju5CNQdKTnKNujBumnkG42Iv6eJcMfkcL0jjfjtJCMitDA5HYL1C57mMv22A2WgQR1Md8TkSBC22ZWC6MbkTJDfodBiNgtpNB4mrQEj6xOTJ+sK9+6dS4mqpyT27b175yBD19kegpxDg4SdODjng/fNKCw8XGq+V+ih8jZ4UcX+995bi//V3kyUyux79921lBk8bL+EPRhRDX9nnAh2Ot5iNBo58j8RFfTHg/HFTm7//iwE0BpfnQyV3bdvX9aYMWMUI+2XMBN22k13JnjH8ZaUnBwKVYvdZQ/ehAAWFRW5JUcOBTljjzuSBw4cyEIuqBih9shMxchf+Vv+9Q8QxI9hZpOJG4mZkokdPHjQI7lVGRkVq1etqvBEkgZoJCSZ1YmTkpLCeE3ecczBXnpDAhtlMps5u7Pxk9yhQ4coB3RNDoRWpqdXYBnSgZwuY+VKtySpjffffz8LybO/JIWknOTkZDXvzLHP4UXp8FGA7HkMFYKqfSZJ5A4fPuyWHBFJZ+QUKpUWAbqWSDLCbkkWFxf7RZIwk3KeAAfWzCV+sH2S5XAqxHFqJJISVPBKUKFQcB999FGmR3LLl1fcJXIgRuEXCepp6bv0FSvoN7ckaeCoDx/IiQjz1ClT1AgWHGeMZXyC5Y6GX1qzJhmFg1BR5K3h9evXpyI7iHFHbvmyZRXNICKXy7UURvFDKvqOflvx4otuSaJtzYYNG1J90CARDMpYvTqRV/0Bgm2QKvowf/78RJvVKqUR8WamyPFC3ZFbtnSpnZzMiRyfpIyRfBED4YFkqLe5R1gJ8/PPP/8Yq0ZctM57Mv9kEX9wZmbmRNPwsIzcrqfGS0tLW5zPAAlo2pIlFc3NzbogmUxLGzoe8kkrlaGyS9PSKu42Nz9AktqmPryYpxgE5YQZa2Awq3rQ1cavhG2cRjU1NXXOnDHjSzHH9SENoT1Ol/EkBiF03bp1U//6+uvTqfHq6urmTbm5lXdbWvpJO5Rl+7LQA4NoaHAwZkxsbPAHH374x2nTpo3r7u7WFx04UA1n84NEKu1zd3iEpUGOEC306tWrK8bHx6vZDY04x+av87/2/9ih/+Dve/acR7h1QyKR6EQi0bDLTNdikRqHhmJ5Z+8CIcqSVnwlxyeJtmLI1Phfo61WkVjsun+UhQZDtrz22uT8Xbvmsa+3Qf7hdeu+t7eXzuK+6MLDicV6AHeZWmP0FFhawtEOByCDGO1Of8nxyeJtmLI1Phfo61WkVjsun+UhQZDtrz22uT8Xbvmsa+3Qf7hdeu+t7eXzuK+6MLDicV6AHeZWmP0FFhawtEOByCDGO1Of8nxyeJtmLI1Phfo61WkVjsun+UhQZDtrz22uT8Xbvmsa+3Qf7hdeu+t7eXzuK+6MLDicV6AHeZWmP0FFhawtEOByCDGO1Of8nxyeJtmLI1Phfo61WkVjsun+UhQZDtrz22uT8Xbvmsa+3Qf7hdeu+t7eXzuK+6MLDicV6AHeZWmP0FFhawtEOByCDGO1Of8nxyeJtmLI1Phfo61WkVjsun+UhQZDtrz22uT8Xbvmsa+3Qf7hdeu+t7eXzuK+6MLDicV6AHeZWmP0FFhawtEOByCDGO1Of8nxyeJtmLI1Phfo61WkVjsun+UhQZDtrz22uT8Xbvmsa+3Qf7hdeu+t7eXzuK+6MLDicV6AHeZWmP0FFhawtEOByCDGO1Of8nxyeJtmLI1Phfo61WkVjsun+UhQZDtrz22uT8XbvmsaAAAAASUVORK5CYII=", Base64.DEFAULT)
        // The decoded bitmap is scaled to a sizePx square with filtering off, then set as the
        // button's background.
        setBackground(
            BitmapDrawable(
                resources,
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size),
                    sizePx,
                    sizePx,
                    false
                )
            )
        )
        // The button is pinned to the top-end corner. The 20 margins are raw pixels, not dp, so
        // the gap shrinks on denser screens.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.END
            setMargins(0, 20, 20, 0)
        }
        // The button starts hidden. The handlers below only ever set it back to INVISIBLE.
        visibility = View.INVISIBLE
    }

    /**
     * This block must come after the property declarations, because it uses controllerView,
     * webBridge and floatingButton, which are only set once their initialisers have run.
     */
    init {
        // Each controller gesture is forwarded to a page function named canvas-something.
        // Millisecond values are interpolated as numbers, so a 10000 ms rewind becomes
        // canvasRewind(10000).
        controllerView.setListener(object : WebController.OnInteractionListener {
            override fun onRewind(intervalMs: Long) {
                webView.evaluateJavascript("canvasRewind($intervalMs)", null)
            }

            override fun onForward(intervalMs: Long) {
                webView.evaluateJavascript("canvasForward($intervalMs)", null)
            }

            override fun onPlayPause() {
                webView.evaluateJavascript("canvasPlayPause()", null)
            }

            override fun onSeek(positionMs: Long) {
                webView.evaluateJavascript("canvasSetCurrentTime($positionMs)", null)
            }

            override fun onFullscreen() {
                webView.evaluateJavascript("canvasUiShowFullscreen()", null)
            }

            // This overload takes a flag instead of a position, and the page receives its
            // negation: scrubbing true sends canvasScrub(false).
            override fun onSeek(isScrubbing: Boolean) {
                webView.evaluateJavascript("canvasScrub(${!isScrubbing})", null)
            }
        })
        // The bridge may deliver events off the main thread. Each event is re-posted to the main
        // looper before any view or flag is touched.
        webBridge.setListener {
            mainHandler.post {
                // Debounce across all event types: with an accepted event at t=1000, an event at
                // t=1400 is dropped, and one at t=1600 is accepted. Dropped events are lost, not
                // deferred, and lastEventTime only advances on accepted ones.
                if (System.currentTimeMillis() - lastEventTime < 500) return@post
                lastEventTime = System.currentTimeMillis()
                when (it) {
                    // Stop resets the controller and player state, tells the callback that casting
                    // ended, and hides the floating button.
                    WebEventListener.Id.Video.Stop -> {
                        controllerView.updateState(PlayerState.None)
                        controllerView.setPlayPauseVisible(false)
                        state = PlayerState.None
                        isVisible = false
                        playerCallback.onCast(false)
                        floatingButton.visibility = View.INVISIBLE
                    }

                    // Play clears any stalled indication, shows the play/pause control, and moves
                    // the controller into the Play state.
                    WebEventListener.Id.Video.Play -> {
                        controllerView.resetStalled()
                        controllerView.setPlayPauseVisible(true)
                        controllerView.markPlaying()
                        controllerView.updateState(PlayerState.Play)
                    }

                    WebEventListener.Id.Video.Pause -> {
                        controllerView.resetStalled()
                        controllerView.setPlayPauseVisible(false)
                        controllerView.updateState(PlayerState.Pause)
                    }

                    // Both seek directions show the same indicator. Nothing in this listener hides
                    // it again.
                    WebEventListener.Id.Video.Forward -> {
                        controllerView.setIndicatorVisible(true)
                    }

                    WebEventListener.Id.Video.Rewind -> {
                        controllerView.setIndicatorVisible(true)
                    }

                    WebEventListener.Id.Video.Audio -> {

                    }

                    // Disabled clears isMuted and pushes the new value to the bridge. If the
                    // player is already unmuted, it returns early, so a repeated event sends
                    // nothing.
                    WebEventListener.Id.Volume.Disabled -> {
                        if (!isMuted) return@post
                        isMuted = false
                        webBridge.setAudio(isMuted)
                    }

                    // Enabled is the mirror case: it sets isMuted to true and calls setAudio only
                    // when the flag actually changes.
                    WebEventListener.Id.Volume.Enabled -> {
                        if (isMuted) return@post
                        isMuted = true
                        webBridge.setAudio(isMuted)
                    }

                    // The fullscreen button's visibility is updated before the early return, so it
                    // is refreshed even when isFullscreen already matches the event.
                    WebEventListener.Id.Fullscreen.ExitFullscreen -> {
                        controllerView.setFullscreenVisible(true)
                        if (!isFullscreen) return@post
                        isFullscreen = false
                    }

                    WebEventListener.Id.Fullscreen.EnterFullscreen -> {
                        controllerView.setFullscreenVisible(false)
                        if (isFullscreen) return@post
                        isFullscreen = true
                    }
                }
            }
        }
        // This is a second bridge registration with a different listener type, for the floating
        // button's own click and close actions.
        webBridge.setListener(object : OnFloatingListener {
            override fun onClick(view: View?) {
                showCallback.openFullPlayer()
            }

            // Closing repeats most of the Stop branch and also tells the page to stop with
            // canvasStop(). It runs outside the debounce and leaves state unchanged.
            override fun onClose(view: View?) {
                isVisible = false
                floatingButton.visibility = View.INVISIBLE
                controllerView.setPlayPauseVisible(false)
                playerCallback.onCast(false)
                webView.evaluateJavascript("canvasStop()", null)
            }
        })
    }
}
