/*
 * A Callable whose job depends on kind. Kinds 0 to 3 query the metadata store of a ServiceHolder's
 * service with three string arguments. Any other kind joins three futures into one combined
 * result. The Object fields are cast differently per branch, so the constructor used must match
 * the kind: the string constructor takes kind from the caller, while the future-based constructor
 * always sets kind 4.
 */
package app.devicestate;

import android.os.Bundle;

import adsclient.AdsSettings;
import adsservices.AdsServices;

import com.google.android.gms.internal.ads.hc;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.r7;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.u7;
import com.google.android.gms.internal.ads.un;
import com.google.android.gms.internal.ads.ut;
import com.google.android.material.datepicker.f_2;
import com.google.common.util.concurrent.v_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class ResponseTask implements Callable {
   public final Object holder;
   public final Object first;
   public final Object second;
   public final Object third;
   // 0-3 query the holder's metadata store, 4 combines the ad response futures
   public final int kind;

   public ResponseTask(ServiceHolder holder, String first, String second, String third, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object call() throws ExecutionException, InterruptedException {
      // Kinds 0 and 1 run the same entry query, and kinds 2 and 3 run the same record query.
      switch (this.kind) {
         case 0: {
            ServiceHolder serviceHolder = (ServiceHolder)this.holder;
            // The service must be made ready before its metadata field is read, and the metadata
            // is then checked for initialization before the query runs.
            serviceHolder.service.ensureReady();
            ContentMetadata metadata = serviceHolder.service.metadata;
            Session.requireInitialized(metadata);
            return metadata.selectEntries((String)this.first, (String)this.second, (String)this.third);
         }
         case 1: {
            ServiceHolder serviceHolder = (ServiceHolder)this.holder;
            serviceHolder.service.ensureReady();
            ContentMetadata metadata = serviceHolder.service.metadata;
            Session.requireInitialized(metadata);
            return metadata.selectEntries((String)this.first, (String)this.second, (String)this.third);
         }
         case 2: {
            ServiceHolder serviceHolder = (ServiceHolder)this.holder;
            serviceHolder.service.ensureReady();
            ContentMetadata metadata = serviceHolder.service.metadata;
            Session.requireInitialized(metadata);
            return metadata.selectRecords((String)this.first, (String)this.second, (String)this.third);
         }
         case 3: {
            ServiceHolder serviceHolder = (ServiceHolder)this.holder;
            serviceHolder.service.ensureReady();
            ContentMetadata metadata = serviceHolder.service.metadata;
            Session.requireInitialized(metadata);
            return metadata.selectRecords((String)this.first, (String)this.second, (String)this.third);
         }
         // Any kind outside 0 to 3, not just 4, lands here and casts the fields as futures.
         default:
            r7 flag = u7.f2;
            // The label is only passed on when the settings flag is on and the bundle taken from
            // the first field is non-null.
            if ((Boolean)AdsSettings.instance.flags.getValue(flag)) {
               Bundle extras = ((hc)this.first).m;
               if (extras != null) {
                  f_2.u(AdsServices.instance.clock, extras, "http-response-ready");
               }
            }

            // Blocks on the futures in order: second, third, then the one kept in holder. A failed
            // or interrupted future surfaces as the checked exception declared by call.
            return new rn((un)((v_2)this.second).get(), (JSONObject)((v_2)this.third).get(), (ic)((v_2)this.holder).get());
      }
   }

   /**
    * Here holder stores a future, not a ServiceHolder, and kind is fixed at 4 so that call takes
    * the combining branch.
    */
   public ResponseTask(hc first, ut second, ut third, ut holder) {
      this.kind = 4;
      this.first = first;
      this.second = second;
      this.third = third;
      this.holder = holder;
   }
}
