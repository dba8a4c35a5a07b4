/*
 * Keeps hint prompts for one user, project, class and unit session, and decides when each one
 * unlocks. Two maps held through the PreferenceHelper delegate are keyed by genkey: one maps a key
 * to a JSON list of received prompts, the other to a comma-joined list of unlocked prompt ids kept
 * in unlock order. Prompts enter from the network in getAssitList or from IM messages in
 * cacheIfNotExist, and only those with mobile content are kept. updateUnLockStatus checks each
 * cached, still-locked prompt against click-count and elapsed-time rules, records new unlocks,
 * rebuilds currentUnlockPrompts in unlock order, then plays a sound and notifies listeners.
 * getAssitList must run first, because it sets promptKey and most other methods return early while
 * promptKey is empty.
 */
package com.garvabex.parents.module.prompt.adapter

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.garvabex.media.audio.HTAudioPlayer
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.extention.toJsonStr
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.im.bean.CustomMsg
import com.garvabex.parents.module.prompt.util.PromptAssistBPUtil
import com.garvabex.parents.net.bean.response.AssitHintInfo
import com.garvabex.parents.rx.DataTransformUtil
import org.json.JSONArray
import org.json.JSONObject
import java.util.TreeMap
import java.util.Vector

/**
 * All state and behaviour live in the companion object, so everything here is shared by the whole
 * process and there are no instance members.
 */
class PromptHelper {

    companion object {
        var TAG = "PromptHelper"

        //由 userId projectId classId unitId 生成的key，唯一限定提示信息
        var promptKey: String? = null
        //userId 所有激活的Prompt id
        var cachedPromptIds by PreferenceHelper("assit_hint_unlock_info", hashMapOf<String, String>())

        //所有缓存的Prompt Prompt数组json list->json
        var cachedPrompts by PreferenceHelper("received_assit_hint_info", hashMapOf<String, String>())

        //当前激活提示数组
        var currentUnlockPrompts = mutableListOf<AssitHintInfo>()

        //上课开始时间  毫秒
        var enterTimeInMillion = System.currentTimeMillis()

        //点击开始次数
        var clickStart = 0

        /**
         * Stays null until the first addListener call; removeListener does nothing while it is
         * null.
         */
        var listeners: Vector<OnPromptChangedListener>? = null

        /**
         * Duplicates are not checked, so a listener added twice is notified twice for each
         * unlocked prompt.
         */
        fun addListener(listener: OnPromptChangedListener) {
            if (listeners == null) {
                listeners = Vector()
            }

            listeners?.add(listener)
        }

        /**
         * Vector.remove drops only the first matching entry, so a listener added twice stays
         * registered once.
         */
        fun removeListener(listener: OnPromptChangedListener) {
            listeners?.let {
                if (it.contains(listener)) {
                    it.remove(listener)
                }
            }
        }

        /**
         * Returns without fetching while userId is 0, and leaves the session key and counters
         * untouched.
         */
        fun getAssitList(projectId: Int, classId: Int, unitId: Int) {
            if (UserManager.instance.userId == 0) {
                //not login
                return
            }
            val k = genkey(projectId, classId, unitId)
            // A new or changed key starts a fresh session: it clears the unlocked list, resets the
            // click count and restarts the elapsed-time clock. Calling again with the same key
            // keeps the clock running.
            if (TextUtils.isEmpty(promptKey) || !promptKey.equals(k)) {
                currentUnlockPrompts.clear()
                clickStart = 0
                enterTimeInMillion = System.currentTimeMillis()
                promptKey = k
            }
            //获取数据
            DataTransformUtil.transformData(
                RetrofitManager.getService().getAssitInfoByProjectId(projectId, classId, unitId)
            )
                .compose(RxTransform.executor2main())
                .subscribe(
                    { t ->
                        var list = assemblePromptData(t.get())
                        // The callback stores data under the captured k, not promptKey, so a late
                        // response still lands under the key it was requested for. An empty
                        // filtered list stores nothing and skips unlock checks.
                        if (list.isNotEmpty()) {
                            var tmp = cachedPrompts
                            var newList = mutableListOf<AssitHintInfo>()
                            if (tmp.containsKey(k)) {
                                val type = object : TypeToken<MutableList<AssitHintInfo>>() {}.type
                                newList.addAll(Gson().fromJson(tmp[k], type))
                            }
                            // Cached entries come first and keep their local fields such as
                            // readStatus, and fetched entries whose prompt id is already cached
                            // are dropped. For example, cached ids [5,7] plus fetched [7,9] are
                            // stored as [5,7,9], with the cached 7 kept.
                            if (newList.isNullOrEmpty()) {
                                newList.addAll(list)
                            } else {
                                var ids = mutableListOf<Long>()
                                newList.forEach { assitHintInfo ->
                                    assitHintInfo.prompt?.id?.let {
                                        ids.add(it)
                                    }
                                }
                                val listIterator = list.listIterator()
                                while (listIterator.hasNext()) {
                                    val value = listIterator.next().prompt
                                    if (ids.contains(value?.id))
                                        listIterator.remove()
                                }
                                newList.addAll(list)
                            }
                            // The map is written back and reassigned so the delegate receives the
                            // changed value.
                            tmp.put(k, Gson().toJson(newList))
                            cachedPrompts = tmp

                            Log.d(TAG, "getAssitList : ${t.get()}")
                            // Unlock rules are checked again with sound enabled, because new
                            // prompts may already meet their rules.
                            updateUnLockStatus()
                        }
                    },
                    { e -> e.printStackTrace() }
                )
        }

        //判定激活条件，达到则记录激活id
        fun unLock(assitHintInfo: AssitHintInfo): Boolean {
            // Returns false without a session key. It also returns false when the prompt id is
            // already in the comma list for this key, so a prompt unlocks at most once per key.
            if (TextUtils.isEmpty(promptKey)) return false
            //绑定提示
            if (!cachedPromptIds.containsKey(promptKey!!) || !(cachedPromptIds.get(promptKey!!)?.split(",")?.contains(assitHintInfo.prompt?.id.toString())!!)) {
                //具备去激活条件
                var activeFlag = true
                // A prompt with null or empty rules passes straight to activation.
                val rules = assitHintInfo.rules //key包括  CLICKSTART STOPTIME
                if (!rules.isNullOrEmpty()) {
                    //获取当前时间点到课程开始时长
                    val offsetTime = System.currentTimeMillis() - CustomApplication.deltaMillisTime - enterTimeInMillion
                    // Rules are checked in order and the first failing rule stops the loop. Rule
                    // types other than the two below are ignored.
                    p@ for (rule in rules) {
                        when (rule.ruleType) {
                            "CLICKSTART" -> {
                                // Because activeFlag is always true here, the rule fails only when
                                // ruleNum exceeds clickStart. For example, ruleNum 3 needs at
                                // least 3 start clicks.
                                if (!(activeFlag && !(rule.ruleNum > clickStart))) {
                                    activeFlag = false
                                    break@p
                                }
                            }
                            "STOPTIME" -> {
                                // The elapsed time counts from enterTimeInMillion, corrected by
                                // CustomApplication.deltaMillisTime, and is cut down to whole
                                // seconds. For example, with ruleNum 30, an elapsed 29 900 ms
                                // gives 29, so the rule fails.
                                if (!(activeFlag && !(rule.ruleNum > offsetTime / 1000))) {
                                    activeFlag = false
                                    break@p
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                // The id is appended to the end of the stored string. Its position there is the
                // unlock order that updateUnLockStatus later sorts by.
                if (activeFlag) {
                    //具备激活条件 ，点亮素材,入库
                    val map = cachedPromptIds
                    var l = mutableListOf<String>()
                    if (map.containsKey(promptKey!!)) {
                        map.get(promptKey!!)?.let {
                            l.addAll(it.split(","))
                        }
                    }
                    l.add(assitHintInfo.prompt?.id.toString())
                    // For example, the ids ["9","5"] are joined into "9,5" before they are stored
                    // back under promptKey.
                    val unLockIds = listToStringOne(l, ',')
                    map.put(promptKey!!, unLockIds)
                    cachedPromptIds = map
                    return true
                }
            }
            return false
        }

        /**
         * 消费落库，本地数据
         */
        fun updateReadStatus(promptId: Long): Boolean {
            // Returns false only when there is no key. It returns true even when the key has no
            // cached list or no prompt matches the id.
            if (TextUtils.isEmpty(promptKey)) {
                return false
            }
            //点击消费（prompt_id）
            val map = cachedPrompts
            if (map.containsKey(promptKey!!)) {
                val type = object : TypeToken<MutableList<AssitHintInfo>>() {}.type
                val assitHintInfos: List<AssitHintInfo> = Gson().fromJson(map[promptKey!!], type)
                // Only the first entry whose prompt id matches is marked. The list is then
                // serialized back so the read flag survives later reloads.
                val listIterator = assitHintInfos.listIterator()
                while (listIterator.hasNext()) {
                    val next = listIterator.next()
                    if (next.prompt?.id == promptId) {
                        next.readStatus = 1
                        break
                    }
                }
                map.put(promptKey!!, Gson().toJson(assitHintInfos))
                cachedPrompts = map

                // currentUnlockPrompts holds objects deserialized separately from the list above,
                // so the in-memory copy needs its own update.
                val currentListIterator = currentUnlockPrompts.listIterator()
                while (currentListIterator.hasNext()) {
                    val next = currentListIterator.next()
                    if (next.prompt?.id == promptId) {
                        next.readStatus = 1
                        break
                    }
                }
            }
            return true
        }


        fun updateUnLockStatus(playVoice: Boolean = true) {
            // Without a session key or any cached prompts, nothing is checked and
            // currentUnlockPrompts is left as it is.
            if (TextUtils.isEmpty(promptKey) || cachedPrompts.isNullOrEmpty()) {
                return
            }
            //从本地库里取数据，并判定是否点亮，点亮则数据落库本地，并且currentUnlockPrompt显示
            //已激活id
            val ids = mutableListOf<String>()
            // This snapshot of unlocked ids is taken before checking, so prompts that were already
            // unlocked are skipped and never counted as new.
            if (cachedPromptIds.containsKey(promptKey!!)) {
                cachedPromptIds.get(promptKey!!)?.let {
                    ids.addAll(it.split(","))
                }
            }

            //最新激活的数据
            val lightMaterials = mutableListOf<AssitHintInfo>()

            //缓存数据
            val cached = mutableListOf<AssitHintInfo>()
            if (cachedPrompts.containsKey(promptKey!!)) {
                val type = object : TypeToken<MutableList<AssitHintInfo>>() {}.type
                val assitHintInfos: List<AssitHintInfo> =
                    Gson().fromJson(cachedPrompts[promptKey!!], type)
                cached.addAll(assitHintInfos)
                val listIterator = cached.listIterator()
                while (listIterator.hasNext()) {
                    val value = listIterator.next()
                    if (ids.contains(value.prompt?.id.toString())) {
                        continue
                    }
                    // unLock writes newly unlocked ids to cachedPromptIds as it goes, which is why
                    // the list is read again below.
                    if (unLock(value)) {
                        //条件达到，触发动画展示
                        lightMaterials.add(value)
                    }
                }
            }

            //分别落库 激活 ， 更新 unlock
            val list1 = mutableListOf<String>()
            // Maps each prompt's position in the unlock string to the prompt. For example, a
            // stored "9,5" with cached [5,7,9] gives {1:5, 0:9}.
            val unLockMaps = linkedMapOf<Int, AssitHintInfo>()
            list1.clear()
            if (cachedPromptIds.containsKey(promptKey!!)) {
                cachedPromptIds.get(promptKey!!)?.let {
                    list1.addAll(it.split(","))
                }
            }
            for (assitHintInfo in cached) {
                if (list1.contains(assitHintInfo.prompt?.id.toString())) {
                    unLockMaps.put(
                        list1.indexOf(assitHintInfo.prompt?.id.toString()),
                        assitHintInfo
                    )
                }
            }
            //按激活顺序更新当前激活提示
            if (!unLockMaps.isEmpty()) {
                //重新排序
                val sortedMapByKey = TreeMap<Int, AssitHintInfo>(unLockMaps)
                // The TreeMap sorts by position, so the example above becomes [9,5], the order in
                // which they unlocked. When nothing is unlocked, the previous list is kept.
                this.currentUnlockPrompts.clear()
                this.currentUnlockPrompts.addAll(sortedMapByKey.values)
            }
            //动画播放
            for (assitHintInfo in lightMaterials) {
                // A new HTAudioPlayer plays the arrival sound once for each newly unlocked prompt,
                // not once per call.
                if (playVoice) {
                    val context = AppParamsImpl.get().p.context()
                    HTAudioPlayer(context).playAudio(context.resources.openRawResourceFd(R.raw.msg_arrived))
                }
                // Each listener is called for each new prompt, on whatever thread called this
                // method.
                listeners?.let {
                    val iterator = it.listIterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next()
                        if (listener == null) {
                            it.remove(listener)
                            iterator.remove()
                            continue
                        }

                        //消息弹出 缓存且激活，不需要落库
                        listener?.onPromptChanged(assitHintInfo)
                    }
                }
            }
        }

        /**
         * Throws if msg is not a LinkedTreeMap or has no "expand" entry, because the cast fails or
         * getValue finds no key. The payload is re-serialized and parsed into AssitHintInfo.
         */
        fun cacheIfNotExist(customMsg: CustomMsg): Boolean {
            val obj = customMsg.msg as LinkedTreeMap<String, Any>
            val msg = obj.getValue("expand").toJsonStr
            val tmp = Gson().fromJson(msg, AssitHintInfo::class.java)
            if (TextUtils.isEmpty(promptKey)) {
                return false
            }
            // The receipt is reported before the duplicate check, so a repeated message is
            // reported again. This method does not run the unlock check itself.
            tmp.prompt?.let {
                it.id?.let { id ->
                    PromptAssistBPUtil.recieve(
                        id, PromptAssistBPUtil.parseType(it.contentType)
                    )
                }
            }
            //数据落库
            val map = cachedPrompts
            var newList = mutableListOf<AssitHintInfo>()
            if (map.containsKey(promptKey!!)) {
                val type = object : TypeToken<MutableList<AssitHintInfo>>() {}.type
                val oldInfoList: List<AssitHintInfo> =
                    Gson().fromJson(map.get(promptKey!!), type)
                newList.addAll(oldInfoList)
            }
            //查重
            var distinct = true
            // Duplicates are matched by prompt id. Returns true only when the prompt was appended
            // and stored.
            p1@ for (oldAssitHintInfo in newList) {
                if (oldAssitHintInfo.prompt?.id == tmp.prompt?.id) {
                    distinct = false
                    break@p1
                }
            }
            if (distinct) {
                //去重完成，添加
                newList.add(tmp)
                map.put(promptKey!!, Gson().toJson(newList))
                cachedPrompts = map
                return true
            }
            return false
        }


        //激活，数据填充，动画展示
        fun triggerUnlock(clickStart: Int) {
            // Stores the start-click count used by CLICKSTART rules and checks unlocks again.
            this.clickStart = clickStart
            updateUnLockStatus()
        }

        /**
         * For example, [3,8] with ',' gives "3,8". The trailing separator is cut off, and an empty
         * list gives "".
         */
        fun listToStringOne(list: List<Any>, separator: Char): String {
            val sb = StringBuilder()
            list.forEach {
                sb.append(it).append(separator)
            }
            if (sb.length == 0)
                return ""
            return sb.toString().substring(0, sb.toString().length - 1)
        }

        /**
         * 获取与接口数据绑定的key，落库关键字
         */
        fun genkey(projectId: Int, classId: Int, unitId: Int): String {
            // For example, userId 12 with ids 4, 5 and 6 gives "12-4-5-6", so each user's session
            // data is kept apart.
            return "${UserManager.instance.userId}-${projectId}-${classId}-${unitId}"
        }

        /**
         * 筛选支持移动端展示的提示素材
         */
        fun assemblePromptData(list: List<AssitHintInfo>): ArrayList<AssitHintInfo> {
            // TEXT needs a mobileAlertSection or mobileAdditionalState key. AUDIO needs mobileUrl,
            // VIDEO needs mobileAliVideoUrl, and any other content type is dropped. Malformed info
            // JSON throws JSONException.
            val arrayList = ArrayList<AssitHintInfo>()
            list.forEach {
                if (TextUtils.equals("TEXT", it.prompt?.contentType)) {
                    val info = JSONObject(it.prompt!!.info)
                    if (info.has("mobileAlertSection") || info.has("mobileAdditionalState")) {
                        arrayList.add(it)
                    }
                } else if (TextUtils.equals("IMAGES", it.prompt?.contentType)) {
                    // For IMAGES, info is a JSON array of objects, and one element with mobileUrl
                    // is enough to keep the prompt.
                    val jsonArray = JSONArray(it.prompt!!.info)
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.get(i) as JSONObject
                        if (jsonObject.has("mobileUrl")) {
                            arrayList.add(it)
                            break
                        }
                    }
                } else if (TextUtils.equals("AUDIO", it.prompt?.contentType)) {
                    val info = JSONObject(it.prompt!!.info)
                    if (info.has("mobileUrl")) {
                        arrayList.add(it)
                    }
                } else if (TextUtils.equals("VIDEO", it.prompt?.contentType)) {
                    val info = JSONObject(it.prompt!!.info)
                    if (info.has("mobileAliVideoUrl")) {
                        arrayList.add(it)
                    }
                }
            }
            return arrayList
        }


        /**
         * Applies the same mobile-content rules as assemblePromptData to a single IM message, but
         * returns false whenever there is no session key.
         */
        fun isMobileAssintHint(customMsg: CustomMsg): Boolean {
            val obj = customMsg.msg as LinkedTreeMap<String, Any>
            val msg = obj.getValue("expand").toJsonStr
            val assitHintInfo = Gson().fromJson(msg, AssitHintInfo::class.java)
            if (TextUtils.isEmpty(promptKey)) {
                return false
            }
            if (TextUtils.equals("TEXT", assitHintInfo.prompt?.contentType)) {
                val info = JSONObject(assitHintInfo.prompt!!.info)
                if (info.has("mobileAlertSection") || info.has("mobileAdditionalState")) {
                    return true
                }
            } else if (TextUtils.equals("IMAGES", assitHintInfo.prompt?.contentType)) {
                val jsonArray = JSONArray(assitHintInfo.prompt!!.info)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.get(i) as JSONObject
                    if (jsonObject.has("mobileUrl")) {
                        return true
                    }
                }
            } else if (TextUtils.equals("AUDIO", assitHintInfo.prompt?.contentType)) {
                val info = JSONObject(assitHintInfo.prompt!!.info)
                if (info.has("mobileUrl")) {
                    return true
                }
            } else if (TextUtils.equals("VIDEO", assitHintInfo.prompt?.contentType)) {
                val info = JSONObject(assitHintInfo.prompt!!.info)
                if (info.has("mobileAliVideoUrl")) {
                    return true
                }
            }
            return false
        }

    }
}
