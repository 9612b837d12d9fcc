/*
 * Subclass of LoginFragment that binds the view fields and click handlers declared by annotations
 * on its parent. onCreate registers the fragment with its own OnViewChangedNotifier. onCreateView
 * keeps the inflated layout so findViewById can search it. onViewCreated then fires onViewChanged,
 * which looks up each view, attaches the click listeners and calls updateUI. onDestroyView clears
 * the held views, and a static builder makes new instances with arguments.
 */
package com.minoza.donate.login;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.minoza.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragment_
    extends LoginFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current only while init_ runs, so registration lands
        // on it, and the previous notifier is restored afterwards for other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, because no layout is held then.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_login only when the parent gives no view. attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_login, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every view reference stops the fragment holding the destroyed layout;
        // onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        linearLayout = null;
        passwordEditTextLogin = null;
        emailEditTextLogin = null;
        inputLayoutPassword = null;
        inputLayoutEmail = null;
        loginButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the parent call means views are bound, and updateUI runs, only after the
        // layout exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginFragment_ .FragmentBuilder_ builder() {
        return new LoginFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        linearLayout = ((LinearLayout) hasViews.findViewById(R.id.linear_layout));
        passwordEditTextLogin = ((EditText) hasViews.findViewById(R.id.password_edit_text_login));
        emailEditTextLogin = ((EditText) hasViews.findViewById(R.id.email_edit_text_login));
        inputLayoutPassword = ((TextInputLayout) hasViews.findViewById(R.id.input_layout_password));
        inputLayoutEmail = ((TextInputLayout) hasViews.findViewById(R.id.input_layout_email));
        loginButton = ((Button) hasViews.findViewById(R.id.txt_sign_up));
        // These views are needed only to attach click handlers, so they are kept as locals and not
        // stored.
        View view_btn_sign_in = hasViews.findViewById(R.id.btn_sign_in);
        View view_forgot_password = hasViews.findViewById(R.id.forgot_password);
        View view_google_login_button = hasViews.findViewById(R.id.google_login_button);
        View view_facebook_login_button = hasViews.findViewById(R.id.facebook_login_button);
        // Each null check skips a handler whose id is missing from the layout, rather than
        // failing.
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onSignUpClick();
                }

            });
        }
        if (view_btn_sign_in!= null) {
            view_btn_sign_in.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onSignInClick();
                }

            });
        }
        if (view_forgot_password!= null) {
            view_forgot_password.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onForgotPasswordClick();
                }

            });
        }
        if (view_google_login_button!= null) {
            view_google_login_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onGoogleSignUpClick();
                }

            });
        }
        if (view_facebook_login_button!= null) {
            view_facebook_login_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.onFbLoginClick();
                }

            });
        }
        // Called last, once every field above is assigned, because updateUI writes into the email
        // field.
        updateUI();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LoginFragment_ .FragmentBuilder_, LoginFragment>
    {


        @Override
        public LoginFragment build() {
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
