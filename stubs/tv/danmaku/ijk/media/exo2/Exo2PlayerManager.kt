// Stand-in for GSYVideoPlayer's Exo2PlayerManager (tv.danmaku.ijk.media.exo2): the Exo decoder choice; here the stand-in
// player always plays through android.media.MediaPlayer.
package tv.danmaku.ijk.media.exo2

import com.shuyu.gsyvideoplayer.player.IPlayerManager

class Exo2PlayerManager : IPlayerManager
