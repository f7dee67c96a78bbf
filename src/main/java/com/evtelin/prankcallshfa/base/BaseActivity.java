/*
 * Abstract AppCompatActivity subclass that adds no members or behaviour.
 */
package com.evtelin.prankcallshfa.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
