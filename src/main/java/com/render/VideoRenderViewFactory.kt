package com.render

import android.content.Context
import com.ixleza.MultiRoleWrapper
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

/** The short videos' render view: a TextureView scaled by the video's shape (MultiRoleWrapper's render view role). */
class VideoRenderViewFactory : RenderViewFactory() {
    override fun createRenderView(context: Context): IRenderView = MultiRoleWrapper(TextureRenderView(context), 0)
}
