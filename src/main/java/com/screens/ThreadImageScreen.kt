package com.screens

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import coil.imageLoader
import coil.request.ImageRequest
import com.solrenix.film.support.ServiceHolder
import com.solrenix.film.video.data.ThreadImage
import com.solrenix.film.video.data.ThreadImageEvent
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

class ThreadImageBinding(val container: FrameLayout, val image: ImageView, val iconView: View)

/** The heights the image pages report, in order. */
class ThreadImageModel : ViewModel() {
    val events = ConcurrentLinkedQueue<ThreadImageEvent>()
}

/** One page of a thread's image pager: loads the image and reports the height it takes at full width. */
class ThreadImageScreen(private val views: ThreadImageBinding, val viewModel: Lazy<ThreadImageModel>) {
    val positionDelegate = Delegates.notNull<Int>()
    var position: Int by positionDelegate

    fun binding() = views

    fun bind(image: ThreadImage, position: Int) {
        this.position = position
        val request = ImageRequest.Builder(views.image.context).data(image.url).target(views.image)
            .listener(ServiceHolder(this, image, 0)).build()
        views.image.context.imageLoader.enqueue(request)
    }

    companion object {
        @JvmField
        val PROPERTIES: Array<KProperty<*>> = arrayOf(ThreadImageScreen::position)
    }
}
