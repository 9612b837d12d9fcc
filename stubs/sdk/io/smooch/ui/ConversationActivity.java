// Stand-in for the Smooch chat screen (the chat service can't be reached here): a conversation
// kept on the device, where the user's messages are listed as they are sent.
package io.smooch.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sent messages live only in the text view, so none leaves the device and no answer ever arrives,
 * unlike Smooch's screen, which exchanges them with its chat service.
 */
public class ConversationActivity extends Activity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Chat");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView messages = new TextView(this);
        messages.setText("Chat: write to us and we will answer here.");
        final EditText message = new EditText(this);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.getText().toString().trim().length() > 0) {
                    messages.append("\nYou: " + message.getText().toString().trim());
                    message.setText("");
                }
            }
        });
        layout.addView(messages);
        layout.addView(message);
        layout.addView(send);
        setContentView(layout);
    }
}
