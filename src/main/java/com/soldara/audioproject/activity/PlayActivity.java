/*
 * Drives the player screen: onCreate builds the view binding from the inflated layout, wires the
 * buttons, seek bar, ad banner and a one-second progress timer, and registers the activity as the
 * MetadataListener of the shared PlayerHolder. If the holder already has a controller,
 * onControllerReady runs at once; otherwise a MediaController is built asynchronously against
 * MyMediaSessionService and a ControllerReadyListener on that future leads back to
 * onControllerReady once it connects. Player events then arrive through onMetadataChanged,
 * onDurationReady and onPlayingChanged, which rewrite the title, artist, cover, time labels, seek
 * bar and play button. onDestroy stops the timer, lets go of the shared callback and the banner,
 * and asks AdManager for an interstitial.
 */
package com.soldara.audioproject.activity;


import androidx.core.view.ViewCompat;

import insets.InsetsListener;

import app.playback.BannerLoadListener;
import app.playback.PlayClickListener;
import app.playback.ProgressTimerTask;
import app.playback.SeekListener;
import listeners.SkipClickListener;


import base.BaseActivity;

import app.player.ArtworkUtils;
import player.ControllerReadyListener;
import app.player.MetadataListener;
import app.player.PlayerHolder;



import analytics.AnalyticsLogger;

import androidx.core.content.ContextCompat;

import ads.AdManager;

import app.adapter.PlaylistAdapter;
import app.binding.PlayActivityBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.applovin.mediation.ads.MaxAdView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.util.concurrent.ListenableFuture;
import com.soldara.audioproject.R;
import com.soldara.audioproject.server.MyMediaSessionService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player screen. It registers itself as the shared PlayerHolder callback and mirrors playback
 * state into the views. Every binding read re-checks for null because the field is only assigned
 * in onCreate once all views are found.
 */
public final class PlayActivity extends BaseActivity implements MetadataListener {
   /**
    * Stays null until onCreate has found all fourteen views; every read in this class throws an
    * uninitialized-property exception naming "binding" if it is still null.
    */
   public PlayActivityBinding binding;
   public BottomSheetDialog playlistDialog;
   public PlaylistAdapter playlistAdapter;
   /**
    * One Timer per screen, so its background thread lives exactly as long as this activity;
    * onDestroy cancels it, and a cancelled Timer cannot be scheduled again.
    */
   public final Timer timer = new Timer();

   @Override
   public final void onMetadataChanged(MediaMetadata mediaMetadata) {
      // Throws a NullPointerException naming the parameter if a null metadata object is passed,
      // before any view is touched.
      Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
      this.bindMetadata(mediaMetadata);
   }

   /**
    * Resets the progress UI for a new duration: the label shows the given text, the position
    * restarts at 00:00 and the seek bar max becomes the duration.
    */
   @Override
   public final void onDurationReady(int duration, String durationText) {
      PlayActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The label text comes in ready-formatted from the caller, while the seek bar max uses the
      // raw duration, so both must describe the same value in milliseconds for the bar and the
      // labels to agree.
      current.durationText.setText(durationText);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      current.positionText.setText("00:00");
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      current.progressBar.setMax(duration);
   }

   /**
    * Called from onCreate when a player already exists, and invoked through the callback after the
    * controller connects. The intent extra "position" chooses the branch: -1 (absent) shows the
    * current item, while any other value starts that queue index. The extra is taken once, so a
    * recreated screen shows the current item instead of starting it again.
    */
   @Override
   public final void onControllerReady() {
      int position = this.getIntent().getIntExtra("position", -1);
      this.getIntent().removeExtra("position");
      PlayerHolder.Companion manager = PlayerHolder.Companion;
      MediaItem item = null;
      if (position == -1) {
         // No position passed: show the item that is already playing
         Player player = manager.getInstance().controller;
         MediaItem currentMediaItem;
         if (player != null) {
            currentMediaItem = player.getCurrentMediaItem();
         } else {
            currentMediaItem = null;
         }
         if (currentMediaItem != null) {
            MediaMetadata metadata = currentMediaItem.mediaMetadata;
            Intrinsics.checkNotNullExpressionValue(metadata, "mediaMetadata");
            this.bindMetadata(metadata);
            // Durations and positions are milliseconds formatted as minutes and seconds; with the
            // UTC zone the epoch-based Date is not shifted by the device offset, so 185000 ms
            // prints "03:05".
            DateFormat format = new SimpleDateFormat("mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Stays 0 when there is no controller, so the position label shows "00:00" and the bar
            // sits at the start.
            long progress = 0L;
            Player durationPlayer;
            // A missing controller gives a duration of 0, which formats as "00:00".
            String durationText = format.format(new Date((durationPlayer = manager.getInstance().controller) != null ? durationPlayer.getDuration() : 0L));
            PlayActivityBinding current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            current.durationText.setText(durationText);
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            current.positionText.setText("00:00");
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            Player maxPlayer = manager.getInstance().controller;
            // The long duration in milliseconds is narrowed to int for the seek bar, whose max and
            // progress share this unit with the ProgressTimerTask updates.
            int duration = (int) (maxPlayer != null ? maxPlayer.getDuration() : 0L);
            current.progressBar.setMax(duration);
            Player positionPlayer = manager.getInstance().controller;
            Long currentPosition;
            if (positionPlayer != null) {
               currentPosition = positionPlayer.getCurrentPosition();
            } else {
               currentPosition = null;
            }
            if (currentPosition != null) {
               progress = currentPosition;
            }
            String positionText = format.format(new Date(progress));
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Replaces the "00:00" written a few steps earlier with the real position, so a screen
            // reopened mid-track starts from where playback is.
            current.positionText.setText(positionText);
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            current.progressBar.setProgress((int) progress);
            // The icon follows the holder's playing state: pause while playing, play otherwise,
            // matching what onPlayingChanged sets later.
            if (manager.getInstance().isPlaying()) {
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               current.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
            } else {
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               current.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            }
         }
      } else {
         Player player = manager.getInstance().controller;
         // With no controller the count is 0, so the range check below fails and nothing happens;
         // for a queue of 5 items, positions 0 to 4 start playback and 5 is ignored without any UI
         // change.
         int count = player != null ? player.getMediaItemCount() : 0;
         if (position >= 0 && position < count) {
            PlayerHolder connection = manager.getInstance();
            if (position >= 0) {
               // A failing seek is only printed; the code still reads the item at the position and
               // starts playback.
               try {
                  Player seekPlayer = connection.controller;
                  if (seekPlayer != null) {
                     // Jumps to the requested queue index at its default start position rather
                     // than keeping the old item's offset.
                     seekPlayer.seekToDefaultPosition(position);
                  }
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
            }
            Player itemPlayer = manager.getInstance().controller;
            if (itemPlayer != null) {
               item = itemPlayer.getMediaItemAt(position);
            }
            if (item != null) {
               MediaMetadata metadata = item.mediaMetadata;
               CharSequence title = metadata.title;
               // A track without a title is logged as "music_play_null".
               CharSequence label = title == null ? "null" : title;
               AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getLogger(), "music_play_" + label);
               PlayerHolder playConnection = manager.getInstance();
               Player preparePlayer = playConnection.controller;
               if (preparePlayer != null) {
                  // Prepare comes before play so an idle player loads the queue; play alone on an
                  // idle Media3 player would not start sound.
                  preparePlayer.prepare();
               }
               Player playPlayer = playConnection.controller;
               if (playPlayer != null) {
                  playPlayer.play();
               }
               // Only the title, artist and cover are set here; the duration labels and button
               // icon are left to the duration and playing callbacks the player sends after it
               // starts.
               this.bindMetadata(metadata);
            }
         }
      }
   }

   /**
    * Shows the pause icon while playing, so a tap pauses, and the play icon otherwise.
    */
   @Override
   public final void onPlayingChanged(boolean playing) {
      PlayActivityBinding current;
      if (playing) {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         current.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
      } else {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         current.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
      }
   }

   /**
    * The title and artist are always set. The cover shows the artwork when an artwork URI exists
    * and ArtworkUtils.getBitmap returns a bitmap, otherwise the placeholder instead of the previous cover.
    */
   public final void bindMetadata(MediaMetadata metadata) {
      Uri artworkUri = metadata.artworkUri;
      Bitmap bitmap = null;
      if (artworkUri != null) {
         // The returned instance is not kept; the bitmap comes from the static getBitmap call on
         // the next line.
         ArtworkUtils.Companion.getInstance();
         bitmap = ArtworkUtils.getBitmap(this, artworkUri);
         if (bitmap != null) {
            // Glide loads the already decoded bitmap; the encoder options ask it to write any
            // cached copy as JPEG at quality 80.
            RequestBuilder<Drawable> builder = Glide.with(this).load(bitmap)
                  .set(BitmapEncoder.COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG)
                  .set(BitmapEncoder.COMPRESSION_QUALITY, 80);
            PlayActivityBinding current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            builder.into(current.coverImage);
         }
      }
      PlayActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Covers both a missing artwork URI and a failed decode, since in either case bitmap is
      // still null here.
      if (bitmap == null) {
         // Cancels a cover still loading and shows the launcher icon, the layout's placeholder.
         Glide.with(this).clear(current.coverImage);
         current.coverImage.setImageResource(R.mipmap.ic_launcher);
      }
      // A null title or artist leaves the text view empty rather than showing the previous track's
      // text.
      current.titleText.setText(metadata.title);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      current.artistText.setText(metadata.artist);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The root is inflated without a parent and only attached by setContentView below.
      View view = this.getLayoutInflater().inflate(R.layout.activity_play, null, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      // id always holds the ID being looked up, so when a lookup returns null the chain falls
      // through to the throw at the end, which names exactly that view; if play_cover were absent,
      // the message would name play_cover.
      int id = R.id.play_duration;
      TextView durationText = (TextView) ViewBindings.findChildViewById(view, R.id.play_duration);
      if (durationText != null) {
         id = R.id.play_artist;
         TextView artistText = (TextView) ViewBindings.findChildViewById(view, R.id.play_artist);
         if (artistText != null) {
            id = R.id.play_close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.play_close);
            if (closeButton != null) {
               id = R.id.play_ad_view;
               MaxAdView adView = (MaxAdView) ViewBindings.findChildViewById(view, R.id.play_ad_view);
               if (adView != null) {
                  id = R.id.play_cover;
                  ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, R.id.play_cover);
                  if (coverImage != null) {
                     id = R.id.play_next;
                     ImageView nextButton = (ImageView) ViewBindings.findChildViewById(view, R.id.play_next);
                     if (nextButton != null) {
                        id = R.id.play_playlist;
                        ImageView playlistButton = (ImageView) ViewBindings.findChildViewById(view, R.id.play_playlist);
                        if (playlistButton != null) {
                           id = R.id.play_pre;
                           ImageView previousButton = (ImageView) ViewBindings.findChildViewById(view, R.id.play_pre);
                           if (previousButton != null) {
                              id = R.id.play_position;
                              TextView positionText = (TextView) ViewBindings.findChildViewById(view, R.id.play_position);
                              if (positionText != null) {
                                 id = R.id.play_shuffle;
                                 ImageView shuffleButton = (ImageView) ViewBindings.findChildViewById(view, R.id.play_shuffle);
                                 if (shuffleButton != null) {
                                    id = R.id.play_toggle;
                                    ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, R.id.play_toggle);
                                    if (playButton != null) {
                                       id = R.id.play_seek_bar;
                                       AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.play_seek_bar);
                                       if (seekBar != null) {
                                          id = R.id.play_title;
                                          TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.play_title);
                                          if (titleText != null) {
                                             // All fourteen views were found, so the binding is
                                             // complete and every later null check on it passes.
                                             this.binding = new PlayActivityBinding(layout, durationText, artistText, closeButton, adView, coverImage, nextButton, playlistButton, previousButton, positionText, shuffleButton, playButton, seekBar, titleText);
                                             EdgeToEdge.enable(this);
                                             PlayActivityBinding current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             // Insets are applied to the view with ID main from
                                             // the now attached layout, so edge-to-edge drawing
                                             // does not hide content under the system bars.
                                             this.setContentView(current.root);
                                             View mainView = this.findViewById(R.id.main);
                                             InsetsListener insetsListener = new InsetsListener(8);
                                             ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
                                             PlayerHolder.Companion manager = PlayerHolder.Companion;
                                             // The callback is assigned before any player event
                                             // can be delivered, so onControllerReady and the other
                                             // callbacks reach this activity. Only one callback is
                                             // held, so the most recently created screen wins.
                                             manager.getInstance().callback = this;
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             // Play, shuffle, close and playlist share one
                                             // listener class, told apart by the integer passed
                                             // with this activity.
                                             current.playButton.setOnClickListener(new PlayClickListener(this, 0));
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             // Previous and next use one listener class, told
                                             // apart by the integer passed.
                                             current.previousButton.setOnClickListener(new SkipClickListener(1));
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             current.nextButton.setOnClickListener(new SkipClickListener(2));
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             current.shuffleButton.setOnClickListener(new PlayClickListener(this, 1));
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             current.closeButton.setOnClickListener(new PlayClickListener(this, 2));
                                             // First run is immediate, then every 1000 ms on the
                                             // Timer's own thread, not the main thread.
                                             this.timer.schedule(new ProgressTimerTask(this), 0L, 1000L);
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             // Drag handling is left to SeekListener, which is
                                             // given no reference to this activity.
                                             current.progressBar.setOnSeekBarChangeListener(new SeekListener());
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             current.playlistButton.setOnClickListener(new PlayClickListener(this, 3));
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             current.adView.setListener(new BannerLoadListener());
                                             // The event is logged before the load request, so it
                                             // counts attempts rather than loads that succeed.
                                             AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getLogger(), "banner_load");
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             // Load is requested before auto refresh is started,
                                             // giving the banner a first ad straight away.
                                             current.adView.loadAd();
                                             current = this.binding;
                                             if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             current.adView.startAutoRefresh();
                                             // With a controller already connected, the callback
                                             // set above is this activity, so this runs
                                             // onControllerReady at once and the async connect is
                                             // skipped.
                                             PlayerHolder connection = manager.getInstance();
                                             if (connection.controller != null) {
                                                MetadataListener callback = connection.callback;
                                                if (callback != null) {
                                                   callback.onControllerReady();
                                                }
                                             } else {
                                                // Connect to the media session service and notify once the controller is ready
                                                try {
                                                   // The session token points at MyMediaSessionService
                                                   // inside this app, and the future is kept on the
                                                   // holder so the listener and other code can reach
                                                   // the connection in progress.
                                                   ListenableFuture<MediaController> future = new MediaController.Builder(this,
                                                         new SessionToken(this, new ComponentName(this, MyMediaSessionService.class)))
                                                         .buildAsync();
                                                   connection.controllerFuture = future;
                                                   if (future != null) {
                                                      ControllerReadyListener readyListener = new ControllerReadyListener(connection);
                                                      Executor executor;
                                                      // Both branches give an executor for the main
                                                      // thread: the platform main executor on API 28 and
                                                      // later, otherwise a Handler posting to the main
                                                      // looper, so the ready listener can touch views.
                                                      if (Build.VERSION.SDK_INT >= 28) {
                                                         executor = ContextCompat.getMainExecutor(this);
                                                      } else {
                                                         Handler handler = new Handler(this.getMainLooper());
                                                         executor = handler::post;
                                                      }
                                                      future.addListener(readyListener, executor);
                                                   }
                                                } catch (Exception exception) {
                                                   exception.printStackTrace();
                                                }
                                             }

                                             // Returning here skips the throw below, which is only
                                             // reached when a view is missing.
                                             return;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      // The message carries the full resource name of the first view that was not found.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The timer is cancelled first so that no progress task touches views after destroy, and the
    * shared callback lets go of this screen unless another one has taken it. The ad view is
    * released, and an interstitial is then requested with the "play" placement.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.timer.cancel();
      PlayerHolder holder = PlayerHolder.Companion.getInstance();
      if (holder.callback == this) {
         holder.callback = null;
      }
      // Reading the binding here throws if onCreate never assigned it.
      PlayActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Releases the banner before the interstitial is shown, so its auto refresh stops with this
      // screen.
      current.adView.destroy();
      AdManager.Companion.getInstance().show(this, "play");
   }
}
