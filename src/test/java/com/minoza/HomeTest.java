/*
 * Checks what the home screen and the drawer show from the backend data, and where their rows and
 * buttons lead. Each test starts home, opens a list by tapping or through the menu, then asserts
 * on item counts, row text and the next started activity.
 */
package com.minoza;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.minoza.donate.List.ListFragment;
import com.minoza.donate.category.CategoryFragment;
import com.minoza.donate.category.categoryClothes.CategoryClothesFragment;
import com.minoza.donate.description.DescActivity_;
import com.minoza.donate.home.HomeActivity_;
import com.minoza.donate.home.HomeFragment;
import com.minoza.donate.login.LoginActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.smooch.ui.ConversationActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestSupport {

    @Test
    public void homeShowsTheCategoriesAndFundraiserCardsOfTheData() {
        HomeActivity_ home = startHome();
        RecyclerView categories = list(home, HomeFragment.class);
        // Home shows four categories and three fundraiser cards.
        assertEquals(4, categories.getAdapter().getItemCount());
        ViewPager cards = (ViewPager) home.findViewById(R.id.view_pager);
        assertEquals(3, cards.getAdapter().getCount());
        waitFor(() -> categories.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Education", ((TextView) categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText());
    }

    @Test
    public void withoutDisastersTheFundraiserCardsStillShow() {
        // Emptying the disasters table does not change the card count, so the cards come from
        // fundraisers alone.
        backend.list("disasters").clear();
        HomeActivity_ home = startHome();
        list(home, HomeFragment.class);
        ViewPager cards = (ViewPager) home.findViewById(R.id.view_pager);
        assertEquals(3, cards.getAdapter().getCount());
    }

    @Test
    public void aCategoryOpensItsNGOsAndTheClothesCategoryItsForm() {
        HomeActivity_ home = startHome();
        clickRow(list(home, HomeFragment.class), 1, 0);
        RecyclerView ngos = list(home, ListFragment.class);
        assertEquals(2, ngos.getAdapter().getItemCount());
        waitFor(() -> ngos.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Healing Hands", ((TextView) ngos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_ngo_title)).getText());

        // Popping the back stack returns to home, so the category list can be tapped again.
        home.getSupportFragmentManager().popBackStack();
        clickRow(list(home, HomeFragment.class), 3, 0);
        shown(home, CategoryClothesFragment.class);
    }

    @Test
    public void theDrawerReachesCategoriesFundraisersAndDisasters() {
        HomeActivity_ home = startHome();
        menu(home, R.id.nav_categories);
        clickRow(list(home, CategoryFragment.class), 2, 0);
        assertEquals(2, list(home, ListFragment.class).getAdapter().getItemCount());

        menu(home, R.id.nav_fundraisers);
        RecyclerView fundraisers = list(home, ListFragment.class);
        assertEquals(3, fundraisers.getAdapter().getItemCount());
        // The description button on row 1 opens the description screen with the second
        // fundraiser's typeId and descriptionID as extras.
        clickRow(fundraisers, 1, R.id.btn_description);
        DescActivity_ fundraiser = next(home, DescActivity_.class);
        assertEquals("f2", fundraiser.getIntent().getStringExtra("typeId"));
        assertEquals("n3", fundraiser.getIntent().getStringExtra("descriptionID"));

        menu(home, R.id.nav_disasters);
        RecyclerView disasters = list(home, ListFragment.class);
        assertEquals(2, disasters.getAdapter().getItemCount());
        // This test never signs in, so selecting a disaster leads to the login screen.
        clickRow(disasters, 0, R.id.btn_select);
        next(home, LoginActivity_.class);
    }

    @Test
    public void theChatButtonOpensTheChat() {
        HomeActivity_ home = startHome();
        shown(home, HomeFragment.class).getView().findViewById(R.id.chat_now).performClick();
        next(home, ConversationActivity.class);
    }

    @Test
    public void aListPopsBackWhenTheServerFails() {
        HomeActivity_ home = startHome();
        // Stopping the backend first makes the fundraiser list fail, which shows a toast and pops
        // back to home with an empty back stack.
        backend.stop();
        menu(home, R.id.nav_fundraisers);
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        shown(home, HomeFragment.class);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
