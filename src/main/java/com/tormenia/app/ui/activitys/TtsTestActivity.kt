/*
 * Lets a user try out two speech engines on editable text: a TtsUtil instance that gets a
 * SpeechCallback, and the shared TextToSpeechPlayer from getInstance. The state of the switch
 * decides which engine every play, pause, resume and lifecycle call goes to. Play first parses
 * rate and pitch from two fields, then speaks the edited text, or the built-in sample text if
 * nothing has been edited. The binding is inflated in onCreate, and initView wires the listeners
 * and creates both engines. onPause, onResume and onDestroy pause, resume and release the engines.
 */
package com.tormenia.app.ui.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.util2.TextToSpeechPlayer
import app.util2.TtsUtil
import com.tormenia.app.databinding.ActTestTtsBinding
import com.telnero.utils.StatusBarUtil
import com.tencent.qcloud.tuikit.tuichat.R

class TtsTestActivity : CJMLPermissionsActivity() {

    private var mTtsUtil: TtsUtil? = null
    /**
     * Both start at 1.0 and are overwritten each time Play is pressed, but only the TtsUtil path
     * receives them.
     */
    private var textRateCount = 1.0f
    private var textPitchCount = 1.0f
    /**
     * Set on every onPause and never cleared, so after the first pause each later onResume resumes
     * playback.
     */
    private var mIsBack: Boolean = false
    private var mTtsManager: TextToSpeechPlayer? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * initView depends on onCreate having run first.
     */
    private lateinit var mActTestTtsBinding: ActTestTtsBinding

    override fun ChangeSkin(skinType: Int) {
        super.ChangeSkin(skinType)
        imgCommonTopLeft.setImageResource(R.drawable.chat_back)
    }

    override fun initView() {
        super.initView()

        mActTestTtsBinding.btnPlay.setOnClickListener(this)
        mActTestTtsBinding.btnSuspend.setOnClickListener(this)
        mActTestTtsBinding.btnContinuePlaying.setOnClickListener(this)
        // setText runs before the watcher is attached, so mPlayText stays empty until the first
        // edit.
        mActTestTtsBinding.etContent.setText(content)
        mActTestTtsBinding.tvCount.text = "字数：" + content.length
        mActTestTtsBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mActTestTtsBinding.tvCount.text = "字数：" + s?.length
                // Every edit replaces mPlayText; clearing the field makes Play fall back to
                // content.
                mPlayText = s?.toString().toString()
            }

        })
        // TtsCallback's handlers are empty, so speech start and done events have no effect here.
        mTtsUtil = TtsUtil(this, TtsCallback())
        mTtsManager = TextToSpeechPlayer.getInstance(this)

        // Checked means the TextToSpeechPlayer path, unchecked the TtsUtil path.
        mActTestTtsBinding.btnSwitch.textOn = "MediaPlayer播放"
        mActTestTtsBinding.btnSwitch.textOff = "tts播放"
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // A checked switch plays through TextToSpeechPlayer, otherwise through TtsUtil
        when (v.id) {
            R.id.btn_continue_playing -> {
                if (mActTestTtsBinding.btnSwitch.isChecked) {
                    mTtsManager?.play()
                } else {
                    mTtsUtil?.resume()
                }
            }
            R.id.btn_suspend -> {
                if (mActTestTtsBinding.btnSwitch.isChecked) {
                    mTtsManager?.pausePlayback()
                } else {
                    mTtsUtil?.pause()
                }
            }
            R.id.btn_play -> {
                // toFloat throws NumberFormatException on a blank or non-numeric field; "1.5"
                // gives 1.5f.
                textRateCount = mActTestTtsBinding.etRate.text.toString().toFloat()
                textPitchCount = mActTestTtsBinding.etPitch.text.toString().toFloat()
                if (mActTestTtsBinding.btnSwitch.isChecked) {
                    if (TextUtils.isEmpty(mPlayText)) {
                        mTtsManager?.speak(content)
                    } else {
                        mTtsManager?.speak(mPlayText)
                    }
                } else {
                    mTtsUtil?.setSpeechRate(textRateCount)
                    mTtsUtil?.setPitch(textPitchCount)
                    if (TextUtils.isEmpty(mPlayText)) {
                        mTtsUtil?.speak(content)
                    } else {
                        mTtsUtil?.speak(mPlayText)
                    }
                }
            }
        }
    }

    private var mPlayText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActTestTtsBinding = ActTestTtsBinding.inflate(layoutInflater)
        addContentView(mActTestTtsBinding.root)
        StatusBarUtil.setDarkMode(this)
    }

    /**
     * Pauses whichever engine the switch selects at this moment; if the switch is flipped before
     * returning, onResume resumes the other one.
     */
    override fun onPause() {
        super.onPause()
        mIsBack = true
        if (mActTestTtsBinding.btnSwitch.isChecked) {
            mTtsManager?.pausePlayback()
        } else {
            mTtsUtil?.pause()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both engines are released whether or not they were ever used.
        mTtsUtil?.release()
        mTtsManager?.release()
    }

    override fun onResume() {
        super.onResume()
        if (mIsBack) {
            if (mActTestTtsBinding.btnSwitch.isChecked) {
                mTtsManager?.play()
            } else {
                mTtsUtil?.resume()
            }
        }
    }

    /**
     * Default sample text, used for the initial count and whenever mPlayText is empty.
     */
    var content: String =
        "梦中的那一条长街，落下一层薄薄的樱花瓣；仰望那枝丫交叉的天空，往下坠落的，不仅是清香的樱花，还有那片片泛着感动的露珠。\n\n大理石上洒下阳光的碎片，俏皮地与风共舞。木色的小提琴在你白皙细腻的手指间飞出一朵朵忧伤却优雅的音符。眯着眼睛听着那一声声在心头荡漾的曲子，看着那斑驳阳光在指尖穿梭，安然地悄静。\n一个小小国度的一切从你那儿开始渡游至我的内心，那里有着绚烂却一定会飘落的樱花。高洁而不孤傲。从那时起，一遍遍缠着你拉奏《樱花》。无数次的忧伤中隐藏了我小小的梦想——亲眼所至有这一切的长街。\n开始在手中拿稳小提琴，开始在你柔软的目光中成长，开始在只有一束灯光照耀下的舞台上展示我对那从小念念不忘的樱花的执着与爱恋……\n终于，身为乐队导师的你，在这个暖暖如夏日的寒冬里，决定了一场重要比赛的曲目，《樱花》。你的话语回荡在并不小的排练室，传进我的耳朵。没有停止的瞬间是无法言语的雀跃。抓紧手上的小提，抬起头，我仿佛看到那簇簇樱花泛着微笑随风落下。\n有人说，幸福总是有有效期限。通常这有效期限要比你想象中的要短。\n终于，乐队的队友们显示出不耐烦，不，是厌恶的表情；垃圾篓里总会有乐谱的丢弃。“凭什么演奏日本的曲子呢？明明是那么地罪恶”“我们退出好了，不要去演奏那可恶的国家的曲子……”没有办法移动半步的我呆站在门口，看着那一意孤行的影子在逐渐回暖的冬日里颤抖。为什么？为什么？脑子里除了这三个字似乎再也装不下任何记忆。\n只是，在我准备迈向你的办公室请求放弃时，低着头看到你的影子，那一双有力的双手的影子仅仅是放在我的肩头就抑制了我的颤动。\n不敢抬头，害怕自己懦弱的眼泪。尽管脚边早已有一圈圈引子。\n双手掠过我的脸颊，看着你，听着你……\n演出很成功。从未有过的热烈掌声，还有队友们那互相拥抱的喜悦。\n你那藏在幕后湿润的双眼，伴随着我走向舞台的最高处。不害怕了。\n梦，早已非梦。\n站在一条遥望不见尽头的街上，一棵棵樱花树，随风摇晃。\n手中的琴盒，是你留给我最珍贵的礼物。\n樱花如雨。\n回至房间，走向院子那棵移植的樱花树下。\n拿起小提琴，同样的《樱花》。只是，不再是那么地简单……\n“没有任何东西比自己的心中的至爱更重要，它没有任何的罪恶，有你的爱，它会更灿烂绽放。你的眼泪，是对它最好的保护。而你的爱，是最美好亦最柔软的证明。”\n你的声音随着弓子的舞动传至世界的每个角落。最后留在我心中。\n溢满感动的心，用曲子来感谢你。\n樱花飞舞得异常美丽。你，听到了么。"

}
