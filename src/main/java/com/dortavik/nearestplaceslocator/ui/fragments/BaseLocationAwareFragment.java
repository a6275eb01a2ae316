/*
 * Gets a single location fix for subclasses and reports it through locationPicked, or reports a
 * failure through locationFailed. getUserLoc is the entry point: with permission it calls
 * locLoadStart and getLoc; without it, it asks for permission, and onRequestPermissionsResult
 * resumes the same flow and also reads the cached last location. getLoc builds a request,
 * startLocationUpdates checks the device settings and subscribes, and the first update is stored
 * in mCurrentLocation before the subscription is removed. If the settings need a change, a system
 * dialog opens, and onActivityResult restarts getLoc when the user accepts.
 */
package com.dortavik.nearestplaceslocator.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dortavik.nearestplaceslocator.R;

public abstract class BaseLocationAwareFragment extends BaseFragment {
  /**
   * Request code for the permission prompt, matched in onRequestPermissionsResult.
   */
  public static final int GET_LOCATION = 1000;
  /**
   * Request code for the settings dialog, matched in onActivityResult.
   */
  public static final int REQUEST_CHECK_SETTINGS = 0x2;
  protected Location mCurrentLocation;
  private LocationCallback mLocationCallback;
  private LocationRequest mLocationRequest;
  private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
  /**
   * Half the normal interval: 10000 / 2 = 5000 ms is the shortest gap between updates.
   */
  private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
      UPDATE_INTERVAL_IN_MILLISECONDS / 2;
  private LocationSettingsRequest mLocationSettingsRequest;

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only the first result is checked, which is fine location because reqLocationPermission asks
    // for it first. A denial or an empty result does nothing, so locLoadStart is never called.
    if (requestCode == GET_LOCATION && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

      locLoadStart();
      // The cached fix can reach locationPicked before the fresh one, so subclasses may get
      // locationPicked twice in one run.
      getLastKnownLoc();
      getLoc();
    }
  }

  private void getLoc() {
    mLocationCallback =
        new LocationCallback() {
          @Override
          public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            mCurrentLocation = locationResult.getLastLocation();
            locationPicked();
            // Removing the callback after the first result makes this a one-shot fix rather than a
            // stream every 5 to 10 seconds.
            stopUpdates();
          }
        };

    // The request is rebuilt on every call, including the retry from onActivityResult.
    mLocationRequest = new LocationRequest();
    mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
    mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
    mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

    builder.addLocationRequest(mLocationRequest);
    mLocationSettingsRequest = builder.build();

    startLocationUpdates();
  }



  /**
   * Checks the location settings and then requests location updates from the fused location
   * provider. Note: we don't call this unless location runtime permission has been granted.
   */
  @SuppressWarnings("MissingPermission")
  private void startLocationUpdates() {

    SettingsClient settingsClient = LocationServices.getSettingsClient(getContext());
    settingsClient.checkLocationSettings(mLocationSettingsRequest).addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
      @Override public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // Updates are delivered on the looper of the thread that runs this listener, and Play
        // services task listeners run on the main thread by default.
        LocationServices.getFusedLocationProviderClient(getContext())
            .requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
      }
    }).addOnFailureListener(new OnFailureListener() {
      @Override public void onFailure(@NonNull Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
          case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

          try {
            // Show the dialog by calling startResolutionForResult(), and check the
            // result in onActivityResult().
            ResolvableApiException rae = (ResolvableApiException) e;
            rae.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
            // The failure is reported right away while the dialog is open. If the user accepts,
            // onActivityResult starts a new attempt, which can still end in locationPicked.
            locationFailed(getString(R.string.loc_setings_err));
          } catch (Exception sie) {
            sie.printStackTrace();
          }
          break;
          case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
          Toast.makeText(getContext(),R.string.loc_setings_err,Toast.LENGTH_LONG).show();
            locationFailed(getString(R.string.loc_setings_err));
            break;
          // Any other status also ends the attempt as a failure, without a toast.
          default:
            locationFailed(getString(R.string.loc_setings_err));
        }
      }
    });

  }



  @SuppressWarnings("MissingPermission")
  private void getLastKnownLoc() {
    LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation()
        .addOnSuccessListener(new OnSuccessListener<Location>() {
      @Override
      public void onSuccess(Location location) {
        // Got last known location. In some rare situations this can be null.
        if (location != null) {
          mCurrentLocation = location;
          locationPicked();
        }
      }
    });
  }

  private void stopUpdates() {
    LocationServices.getFusedLocationProviderClient(getContext()).removeLocationUpdates(mLocationCallback)
            .addOnCompleteListener(new OnCompleteListener<Void>() {
              @Override
              public void onComplete(@NonNull Task<Void> task) {
                Log.w("","");
              }
            });
  }

  /** A fix that has not come yet is no longer waited for once the screen is gone. */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // mLocationCallback stays null until getLoc has run, so a fragment that never asked for a
    // location skips the removal.
    if (mLocationCallback != null) {
      stopUpdates();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
    case REQUEST_CHECK_SETTINGS:
      switch (resultCode){
        // Only acceptance restarts the request. A declined dialog just logs, since locationFailed
        // was already called when the dialog opened.
        case Activity.RESULT_OK:
          getLoc();
          break;
        default:
         Log.w("","");
          break;
      }
      break;
    }
  }

  public void getUserLoc() {
    if (hasLocationPermission()) {
      locLoadStart();
      getLoc();
    } else {
      reqLocationPermission(GET_LOCATION);
    }
  }

  abstract void locationPicked();

  abstract void locationFailed(String message);

  protected abstract void locLoadStart();

  protected boolean hasLocationPermission() {
    // Below Android 6.0 (API 23) permissions are granted at install, so this returns true there;
    // on later versions only the fine location permission is checked.
    return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_DENIED);
  }

  protected void reqLocationPermission(int code) {
    // Both permissions are asked for together. The answer arrives in onRequestPermissionsResult
    // with the given code, and that method acts only on GET_LOCATION.
    requestPermissions(
            new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION },
            code);
  }

  private void showAlert(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
  }
}
