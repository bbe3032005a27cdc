/*
 * Turns the ticket list's pulls into ticket requests with the stored login token: pulling down
 * asks for page 1, pulling up for the page after the fragment's currentPage.
 */
package com.renrador.park.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renrador.park.util.UserSession;

/**
 * ParkingTicketFragment's pulls: down reloads the first page, up asks for the next.
 */
class TicketRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    private final ParkingTicketFragment fragment;

    TicketRefreshListener(ParkingTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.presenter.requestTickets(UserSession.getInstance(fragment.activity).getToken(), 1, 1, 5);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The first argument 1 and the page size 5 stay the same in both calls; only the page
        // number moves.
        fragment.presenter.requestTickets(UserSession.getInstance(fragment.activity).getToken(), 1, fragment.currentPage + 1, 5);
    }
}
