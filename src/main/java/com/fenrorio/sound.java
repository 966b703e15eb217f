/*
 * Preloads one MediaPlayer per BGM and per SE resource listed in sound_files. BGM players loop and
 * SE players play once. Playback is chosen by index into those lists, and an index out of range or
 * a disabled StartActivity flag makes the play calls return without sound. last_req holds the
 * current BGM index so that stop, pause and continue can act on it. release must come last, since
 * it nulls every player.
 */
package com.fenrorio;

import android.content.Context;
import android.media.MediaPlayer;

import jp.co.ixrorio.s_taba.StartActivity;
import jp.co.ixrorio.s_taba.sound_files;

public class sound {
    /**
     * Indices match sound_files.BGM_LIST, which is the index space play_bgm accepts.
     */
    private MediaPlayer bgm[] = new MediaPlayer[sound_files.BGM_LIST.length];
	private MediaPlayer se[] = new MediaPlayer[sound_files.SE_LIST.length];
	/**
	 * Index of the last BGM started, or -1 when none is recorded.
	 */
	private int last_req = -1;
    private Context context;

	public sound(Context ctx){
		this.context = ctx;
		int cnt; 

		for( cnt=0; cnt<sound_files.BGM_LIST.length; cnt++ )
		{
			bgm[cnt] = MediaPlayer.create( context, sound_files.BGM_LIST[cnt] );
			bgm[cnt].setLooping(true);
		}

		for( cnt=0; cnt<sound_files.SE_LIST.length; cnt++ )
		{
			se[cnt] = MediaPlayer.create( context, sound_files.SE_LIST[cnt] );
			se[cnt].setLooping(false);
		}
	}

	public void release(){
		int cnt;

		for( cnt=0; cnt<sound_files.BGM_LIST.length; cnt++ )
		{
			if(bgm[cnt].isPlaying()) bgm[cnt].stop();
			bgm[cnt].release();
			bgm[cnt] = null;
		}

		for( cnt=0; cnt<sound_files.SE_LIST.length; cnt++ )
		{
			if(se[cnt].isPlaying()) se[cnt].stop();
			se[cnt].release();
			se[cnt] = null;
		}
	}

	public void play_bgm( int num ){
		if( !StartActivity.enableBGM ) return;
		if( num<0 || num>=bgm.length ) return;
		// Rewinding first means a repeated request for the same track starts it from the
		// beginning.
		bgm[num].seekTo(0);
		bgm[num].start();
		last_req = num;
    }

	public void stop_bgm(){
		// last_req of -1 means nothing to stop; it is cleared only when the track was actually
		// playing. Paused, not stopped, so play_bgm can seek and start it again without prepare.
		if( last_req<0 ) return;
		if( bgm[last_req].isPlaying() ){
			bgm[last_req].pause();
			last_req = -1;
		}
    }

    public void pause_bgm(){
      if( last_req<0 ) return;
      if( bgm[last_req].isPlaying() ){
        bgm[last_req].pause();
      }
    }
    /**
     * Resumes the recorded track from where pause_bgm left it. Once stop_bgm has cleared last_req,
     * this does nothing.
     */
    public void continue_bgm(){
      if( last_req<0 ) return;
      bgm[last_req].start();
    }

	public void play_se( int num ){
		if( !StartActivity.enableSE ) return;
		if( num<0 || num>=se.length ) return;
		se[num].seekTo(0);
		se[num].start();
    }

}
