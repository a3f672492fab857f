package com.belvavan.shipper;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvavan.shipper.view.MenuActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/**
 * The README's start command for the older version's screens (`mvn -B test -Dtest=LaunchOld`,
 * left out of the normal test run): with the backend stand-in running and a logged-in stand-in
 * user who has published one goods, opens the older shell (view.MenuActivity) as its log-in does,
 * then shows each of its five tabs and prints the text each one shows. The shared title bar takes
 * all the height a list would get, so each list is laid out on its own to print its rows.
 */
public class LaunchOld extends AppTestCase {

    private MenuActivity menu;

    @Test
    public void run() {
        State.User u = oldLoggedInUser();
        OldShellTest.goods(u, "钢材", "7", "1", "800");
        BooleanSupplier counted = answered(StubServer.OLD_V1 + "/seektruck/ordernumber/");
        menu = Robolectric.buildActivity(MenuActivity.class, new Intent()).setup().get();
        waitFor(counted);
        settled();
        Dialog update = ShadowDialog.getLatestDialog();
        if (update != null) {
            System.out.println("== update dialog");
            Launch.print(update.getWindow().getDecorView(), "  ");
            update.dismiss();
        }
        settled();
        Launch.show(menu);
        int[] tabs = {R.id.tab_home_selecttruck, R.id.tab_home_myorder, R.id.tab_home_my, R.id.tab_home_serverfuncation, R.id.tab_home_publishsources};
        for (int tab : tabs) {
            System.out.println("-> tapping the tab " + menu.getResources().getResourceEntryName(tab));
            OldShellTest.click(menu.findViewById(tab));
            settled();
            Launch.show(menu);
        }
    }

    /** Lets the requests be answered, then lays out the lists of the shown tab. */
    private void settled() {
        letRequestsSettle();
        layOutLists(menu.getWindow().getDecorView());
    }

    private static void layOutLists(View v) {
        if (v instanceof PullToRefreshListView && v.getVisibility() == View.VISIBLE) {
            OldShellTest.laidOut(((PullToRefreshListView) v).getRefreshableView());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layOutLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
