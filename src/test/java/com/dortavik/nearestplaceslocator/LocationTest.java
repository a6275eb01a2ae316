package com.dortavik.nearestplaceslocator;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import com.dortavik.nearestplaceslocator.ui.activities.MainActivity;
import com.dortavik.nearestplaceslocator.ui.fragments.BaseLocationAwareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Google Play services are absent here: LocationServices hands out stand-in clients. */
public class LocationTest extends AppTestBase {

  private final FusedLocationProviderClient fused = mock(FusedLocationProviderClient.class);
  private final SettingsClient settings = mock(SettingsClient.class);
  private MockedStatic<LocationServices> services;

  @Before
  public void standInClients() {
    services = mockStatic(LocationServices.class);
    services.when(() -> LocationServices.getFusedLocationProviderClient(any(Context.class))).thenReturn(fused);
    services.when(() -> LocationServices.getSettingsClient(any(Context.class))).thenReturn(settings);
  }

  @After
  public void closeStandIns() {
    services.close();
  }

  private void answerPermission(int result) {
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result, result});
    idle();
  }

  @Test
  public void grantedFixIsKeptAndSearchedFrom() throws Exception {
    Location fix = new Location("fused");
    fix.setLatitude(24.785);
    fix.setLongitude(46.674);
    when(fused.getLastLocation()).thenReturn(Tasks.forResult(fix));
    when(settings.checkLocationSettings(any())).thenReturn(Tasks.<LocationSettingsResponse>forResult(null));
    launch();
    answerPermission(PackageManager.PERMISSION_GRANTED);
    assertEquals(24.785, MainActivity.userLatitude, 1e-9);
    assertEquals(46.674, MainActivity.userLongitude, 1e-9);
    verify(fused).requestLocationUpdates(any(LocationRequest.class), any(LocationCallback.class), any(Looper.class));

    // ranked from the fix, the bank beside it comes first
    RecyclerView list = openPlaces(R.id.banks_layout, 0);
    waitFor(() -> list.getAdapter().getItemCount() == 20);
    assertEquals("Cedar Bank Branch 21", texts(list, R.id.location_name).get(0));
  }

  @Test
  public void leavingBeforeTheFixStopsTheUpdates() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    when(settings.checkLocationSettings(any())).thenReturn(Tasks.<LocationSettingsResponse>forResult(null));
    when(fused.removeLocationUpdates(any(LocationCallback.class))).thenReturn(Tasks.<Void>forResult(null));
    launch();
    ArgumentCaptor<LocationCallback> callback = ArgumentCaptor.forClass(LocationCallback.class);
    verify(fused).requestLocationUpdates(any(LocationRequest.class), callback.capture(), any(Looper.class));
    controller.pause().stop().destroy();
    verify(fused).removeLocationUpdates(callback.getValue());
  }

  @Test
  public void unavailableSettingsReportTheErrorAndKeepNoFix() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    when(settings.checkLocationSettings(any())).thenReturn(Tasks.<LocationSettingsResponse>forException(
        new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE))));
    launch();
    assertEquals(activity.getString(R.string.loc_setings_err), ShadowToast.getTextOfLatestToast());
    verify(fused, never()).requestLocationUpdates(any(LocationRequest.class), any(LocationCallback.class), any(Looper.class));
    assertEquals(24.70, MainActivity.userLatitude, 1e-9);
  }

  @Test
  public void settingsDialogAcceptedAsksAgain() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    PendingIntent dialog = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    when(settings.checkLocationSettings(any())).thenReturn(Tasks.<LocationSettingsResponse>forException(
        new ResolvableApiException(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, dialog))));
    launch();
    verify(settings).checkLocationSettings(any());
    when(settings.checkLocationSettings(any())).thenReturn(Tasks.<LocationSettingsResponse>forResult(null));
    ReflectionHelpers.callInstanceMethod(activity, "onActivityResult",
        ClassParameter.from(int.class, BaseLocationAwareFragment.REQUEST_CHECK_SETTINGS),
        ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, null));
    idle();
    verify(settings, times(2)).checkLocationSettings(any());
    verify(fused).requestLocationUpdates(any(LocationRequest.class), any(LocationCallback.class), any(Looper.class));
  }

  @Test
  public void refusedPermissionAsksForNoLocation() {
    launch();
    answerPermission(PackageManager.PERMISSION_DENIED);
    verifyNoInteractions(fused, settings);
    assertEquals(24.70, MainActivity.userLatitude, 1e-9);
  }
}
