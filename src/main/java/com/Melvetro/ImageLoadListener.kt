package com.Melvetro

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.c.data.StaticImage
import com.jalnenor.DownloadSettingsBinding
import com.solrenix.film.main.ui.CheckActivity

/** The line check's image-load test: the outcome is added to the load tip of its group and url. */
class ImageLoadListener(
    private val binding: DownloadSettingsBinding,
    private val activity: CheckActivity,
    private val image: StaticImage,
    private val tipBinding: DownloadSettingsBinding,
    private val tipImage: StaticImage,
) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        tipBinding.txtLoadTip.append("\n加载成功：" + tipImage.imageUrl())
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        binding.txtLoadTip.append("\n加载失败：" + image.imageUrl() + " " + result.throwable.message.orEmpty())
    }
}
