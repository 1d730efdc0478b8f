/*
 * Checks that cityIdObservable hands a new subscriber the city already set and then each later
 * change, in that order.
 */
package com.dianping.mainboard;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class MainBoardTest {

    @Test
    public void laterCityIdSubscriberFirstGetsTheCurrentCity() {
        MainBoard board = MainBoard.getInstance();
        board.setCityId(5);
        final List<Object> seen = new ArrayList<>();
        board.cityIdObservable.subscribe(new Action1<Object>() {
            @Override
            public void call(Object value) {
                seen.add(value);
            }
        });
        board.setCityId(6);

        // The expected values are Long even though setCityId is called with int literals, so the
        // ids are delivered as long; a list holding Integer 5 would not be equal.
        assertEquals(Arrays.<Object>asList(5L, 6L), seen);
    }
}
