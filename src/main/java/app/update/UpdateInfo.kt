package app.update

import com.updater.library.R
import model.UiConfig
import model.UpdateConfig
import util.StringUtils

/**
 * 更新信息
 */
data class UpdateInfo(

    //标题
    var updateTitle: CharSequence = StringUtils.getString(R.string.update_title),

    //内容
    var updateContent: CharSequence = StringUtils.getString(R.string.update_content),

    //APK下载链接
    var apkUrl: String = "",

    //更新配置
    var config: UpdateConfig = UpdateConfig(),

    //UI配置
    var uiConfig: UiConfig = UiConfig()

)
