// Stand-in for the Google and Facebook sign-in screens (the services can't be reached here): the
// user gives the account's name and e-mail, and the screen answers RESULT_OK with them and a new
// token in the extras "name", "email" and "token"; back answers RESULT_CANCELED.
package standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.UUID;

public abstract class AccountSignInActivity extends Activity {

    /** Names the service on the screen and in the token. */
    protected abstract String provider();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in with " + provider());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint("Name");
        final EditText email = new EditText(this);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (email.getText().toString().trim().isEmpty()) {
                    email.setError("Enter the account's e-mail");
                    return;
                }
                Intent account = new Intent();
                account.putExtra("name", name.getText().toString().trim());
                account.putExtra("email", email.getText().toString().trim());
                account.putExtra("token", provider().toLowerCase() + "-" + UUID.randomUUID());
                setResult(RESULT_OK, account);
                finish();
            }
        });
        layout.addView(name);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }
}
