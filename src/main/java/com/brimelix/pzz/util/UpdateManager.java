/*
 * checkUpdate's callback compares the server's VersionModel with getVersionCode, and passes it to
 * showNoticeDialog when the server's is newer. The context kept at construction both reads the
 * package info and hosts the AlertDialog, so it must be one that can show a dialog, such as an
 * Activity.
 */
package com.brimelix.pzz.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.VersionModel;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks for a newer version of the app: when the server's versionCode is above the installed
 * one, offers to open its download address. Anything else, a failure too, shows nothing.
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        RequestApi.create(RequestService.class).getVersion().enqueue(new Callback<ResponseData<VersionModel>>() {
            @Override
            public void onResponse(Call<ResponseData<VersionModel>> call, Response<ResponseData<VersionModel>> response) {
                // The conditions short-circuit left to right, so getData is only read from a 200
                // body. An equal versionCode shows nothing.
                if (response.body() != null && response.body().getResultCode() == 200 && response.body().getData().getVersionCode() > getVersionCode()) {
                    showNoticeDialog(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ResponseData<VersionModel>> call, Throwable t) {
            }
        });
    }

    private int getVersionCode() {
        try {
            // Reads the versionCode of this app's own package. If the lookup fails, 0 makes any
            // positive server versionCode count as newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showNoticeDialog(final VersionModel version) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(version.getVersionName() + "\n" + version.getNotes())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download address goes to whichever app handles ACTION_VIEW for it;
                        // the negative button just closes the dialog.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .create().show();
    }
}
