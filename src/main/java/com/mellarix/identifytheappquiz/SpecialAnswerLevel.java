/*
 * Inflates the activity_special_answer_level layout on creation and does nothing else.
 */
package com.mellarix.identifytheappquiz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SpecialAnswerLevel extends AppCompatActivity{
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_special_answer_level);
        }
}
