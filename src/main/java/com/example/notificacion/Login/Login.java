/*
 * Signs the user in with Google, exchanges the account's ID token for a Firebase credential, then
 * looks up a SqlConector client whose email matches. If there is no match, it registers a client
 * from the Google profile and searches once more without registering. A match saves the client id,
 * a nickname and a session flag in the LoginUser preferences and opens Home. On later launches
 * that flag skips this screen entirely.
 */
package com.example.notificacion.Login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.notificacion.Home.Home;
import com.example.notificacion.ModelosDB.Clientes;
import com.example.notificacion.R;
import com.example.notificacion.SqlConector;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.List;

public class Login extends AppCompatActivity {
    private static final int RC_SIGN_IN = 9001;
    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth mAuth;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("LoginUser", MODE_PRIVATE);
        // With a stored session the sign-in setup is skipped, and return stops onCreate before any
        // layout is set.
        if (prefs.getBoolean("session", false)) {
            AbrirHome();
            return;
        }
        setContentView(R.layout.activity_login);

        // The ID token requested here is what firebaseAuthWithGoogle turns into a Firebase
        // credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mAuth = FirebaseAuth.getInstance();

        Button btnGoogle = findViewById(R.id.btnGoogle);
        btnGoogle.setOnClickListener(v ->
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed sign-in gives an unsuccessful task and only shows a toast.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                firebaseAuthWithGoogle(task.getResult());
            } else {
                Error("No se pudo iniciar sesión con Google");
            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                BuscarCliente(account, true);
            } else {
                Error("Error de autenticación");
            }
        });
    }

    /**
     * registrar decides what happens when no client matches. true inserts a new client and
     * searches again with false; false shows an error. This limits each sign-in to at most one
     * insert.
     */
    private void BuscarCliente(GoogleSignInAccount account, boolean registrar) {
        new SqlConector().CargarListaClientes(this, new SqlConector.ClientesLCallback() {
            @Override
            public void onClientesLLoaded(List<Clientes> clientes) {
                for (Clientes cliente : clientes) {
                    // Emails are compared ignoring case, and the first matching client is used.
                    if (account.getEmail().equalsIgnoreCase(cliente.getEmail())) {
                        String nombre = cliente.getNombre();
                        IniciarSesion(cliente.getId(),
                                nombre != null && !nombre.isEmpty() ? nombre : account.getGivenName());
                        return;
                    }
                }
                if (registrar) {
                    RegistrarCliente(account);
                } else {
                    Error("No se encontró el cliente");
                }
            }

            @Override
            public void onClientesLLoadFailed() {
                Error("No se pudo cargar la lista de clientes");
            }
        });
    }

    private void RegistrarCliente(GoogleSignInAccount account) {
        // Only the Google given name, family name and email are passed; every other argument is an
        // empty string.
        new SqlConector().insertarCliente(this, "", account.getGivenName(), account.getFamilyName(), "",
                "", account.getEmail(), "", new SqlConector.InsertarClienteCallback() {
                    @Override
                    public void onSuccess() {
                        // The list is searched again to find the new client's id, and false
                        // prevents a second insert.
                        BuscarCliente(account, false);
                    }

                    @Override
                    public void onFailed() {
                        Error("No se pudo registrar el cliente");
                    }
                });
    }

    private void IniciarSesion(String id, String nickname) {
        // The session flag saved with the id is what onCreate checks on the next launch.
        prefs.edit()
                .putString("id", id)
                .putString("nickname", nickname)
                .putBoolean("session", true)
                .apply();
        AbrirHome();
    }

    private void AbrirHome() {
        startActivity(new Intent(Login.this, Home.class));
        // finish removes Login from the back stack, so Back from Home does not return here.
        finish();
    }

    private void Error(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show();
    }
}
