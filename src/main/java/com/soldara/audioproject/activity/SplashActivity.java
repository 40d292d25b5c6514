/*
 * Shows the splash layout, makes it draw edge to edge, and then, only if PermissionHelper reports
 * the permission granted, launches a SplashCoroutine on the IO dispatcher within the activity's
 * lifecycle scope. Without the permission, a short toast with the permission tip appears and no
 * coroutine is started. onSplashFinished opens MainActivity and closes the splash with no
 * transition animation.
 */
package com.soldara.audioproject.activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.core.view.ViewCompat;

import insets.InsetsListener;

import ads.SplashListener;

import listeners.SplashCoroutine;

import base.BaseActivity;

import permission.PermissionHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.viewbinding.ViewBindings;

import com.soldara.audioproject.R;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.SplashBinding;

public final class SplashActivity extends BaseActivity implements SplashListener {
   public SplashBinding binding;

   @Override
   public final void onSplashFinished() {
      // MainActivity is started before finish, and finish removes the splash from the back stack
      // so back does not return to it.
      this.startActivity(new Intent(this, MainActivity.class));
      this.finish();
      // Zero animations make the switch to MainActivity instant.
      this.overridePendingTransition(0, 0);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      // id tracks the view being looked up, so the throw at the end names the first missing one.
      int id = R.id.splash_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.splash_name);
      if (nameText != null) {
         id = R.id.splash_logo;
         ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.splash_logo);
         if (logoImage != null) {
            id = R.id.splash_slogan;
            TextView sloganText = (TextView) ViewBindings.findChildViewById(view, R.id.splash_slogan);
            if (sloganText != null) {
               this.binding = new SplashBinding(layout, layout, nameText, logoImage, sloganText);
               Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
               EdgeToEdge.enable(this);
               this.setContentView(layout);
               View mainView = this.findViewById(R.id.main);
               InsetsListener insetsListener = new InsetsListener(9);
               ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
               // Returning here means the coroutine is never launched, so nothing in this method
               // moves on from the splash.
               if (!PermissionHelper.isGranted(this)) {
                  Toast.makeText(this, this.getString(R.string.permission_tip), Toast.LENGTH_SHORT).show();
                  return;
               }

               // The lifecycle scope cancels the coroutine when this activity is destroyed; the IO
               // dispatcher keeps its work off the main thread, and DEFAULT schedules it to start
               // right away.
               BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashCoroutine(this, null));
               return;
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
