/*
 * Shared message codes, Bundle keys, play states, priority levels and action strings that
 * VoiceManager and its voice service use to talk to each other.
 */
package com.evtavo.diagnosebase.tts.constant

const val SERVICE_VOICE_PLAY_STATE = 30

/**
 * Client-to-service Message.what codes; VoiceManager sends init on connection and puts every
 * request under the action-handle code.
 */
const val CLIENT_VOICE_INIT_MESSAGE = 0

const val CLIENT_VOICE_ACTION_HANDLE = 1

const val CLIENT_VOICE_ACTION_CHANGE_LANGUAGE = 2

/**
 * Service-to-client codes read by VoiceManager's client handler; only the language error gets a
 * visible reaction there.
 */
const val SERVICE_VOICE_ACTION_HANDLE = 101

const val SERVICE_VOICE_ERROR_SPEECH_SYNTHESIS_ERROR = 102

const val SERVICE_VOICE_ERROR_LANG_NOT_SUPPORTED = 103

const val VOICE_MESSAGE_LOCALE_KEY = "locale"

/**
 * startTTS stores the serialized TTSParameter under this key.
 */
const val VOICE_MESSAGE_TTS_PARAMETER_KEY = "TTSParameter"

const val ERROR_TTS_ENGINE = 0

const val ERROR_TTS_DATA_MIS = 1

/**
 * Finish is zero and both error and cancel are negative.
 */
const val PLAY_STATE_ERROR = -1
const val PLAY_STATE_FINISH = 0
const val PLAY_STATE_CANCLE = -2

/**
 * Priority levels stored in TTSParameter.priority; speak and playMedia use the default of 7.
 */
const val LEAVE_UNIMPORTANCE_TIP = 0 //不重要提示

const val LEAVE_DEFAULT = 7 //默认优先级

/**
 * Values for TTSParameter.action; VoiceManager sends the play, stop, to-play-media and
 * clear-by-leave actions.
 */
const val RECEIVER_FILTER_TTS_PLAY = "tts_play"
const val RECEIVER_FILTER_TTS_PLAY_START = "tts_play_start"
const val RECEIVER_FILTER_TTS_PLAY_OVER = "tts_play_over"
const val RECEIVER_FILTER_TTS_PLAY_STOP = "tts_play_stop"
const val RECEIVER_FILTER_TTS_PLAY_CANCEL = "tts_play_cancel"
const val RECEIVER_FILTER_TTS_PLAY_RESUME = "tts_play_resume"
const val RECEIVER_FILTER_CLEAR_TTS_BY_LEAVE = "tts_play_clear_by_leave"
const val RECEIVER_FILTER_TTS_LIST_CLEAR = "tts_play_clear"
const val RECEIVER_FILTER_TTS_PLAY_TIMEOUT = "tts_play_timeout"
const val RECEIVER_FILTER_TTS_TOPLAY_MEDIA = "tts_to_play_media"
const val RECEIVER_FILTER_TTS_PLAY_STARTED = "tts_play_started"
