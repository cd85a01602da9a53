package h;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity under its short name. */
public class o_2 extends AppCompatActivity {
}
