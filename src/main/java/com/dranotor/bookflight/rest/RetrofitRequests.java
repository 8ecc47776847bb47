/*
 * Sends every backend request the app makes through one shared singleton. Each public method
 * builds a request body, enqueues it on the shared Retrofit ApiInterface, and passes the outcome
 * to a static controller method or to a listener the caller supplies. The static factories rebuild
 * the static apiService (or headerLessApiService) from ApiClient and return the same object, so
 * the factory called last decides the client every later request uses. Most callbacks sort
 * outcomes the same way: a 2xx body goes to a success handler, error statuses are split by range,
 * and throwables are split into socket-level errors and everything else. Only the flight search
 * keeps its Call as state, so a new search or cancelFlight can cancel it. getFlightOffers alone
 * uses an RxJava Single instead of a Callback.
 */
package com.dranotor.bookflight.rest;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.activities.FlightDetails.OnGetTicketRulesListener;
import com.dranotor.bookflight.activities.Refund.Listeners.OnFinalRefundListener;
import com.dranotor.bookflight.activities.Refund.Listeners.OnGetPaymentResponseListener;
import com.dranotor.bookflight.activities.Refund.Listeners.OnGetRefundPassengersListener;
import com.dranotor.bookflight.controller.BalanceController;
import com.dranotor.bookflight.controller.BookController;
import com.dranotor.bookflight.controller.CalculateDiscountController;
import com.dranotor.bookflight.controller.ChargeController;
import com.dranotor.bookflight.controller.FlightListController;
import com.dranotor.bookflight.controller.HasUserCredit.HasUserAccountController;
import com.dranotor.bookflight.controller.HasUserCredit.HasUserCreditResponse;
import com.dranotor.bookflight.controller.LoginStatus.LoginStatusController;
import com.dranotor.bookflight.controller.LogoController.LogoController;
import com.dranotor.bookflight.controller.PeopleController;
import com.dranotor.bookflight.controller.PnrController;
import com.dranotor.bookflight.controller.RegisterController;
import com.dranotor.bookflight.controller.TicketController;
import com.dranotor.bookflight.controller.TransactionController;
import com.dranotor.bookflight.controller.VersionController;
import com.dranotor.bookflight.controller.VoiceController;
import com.dranotor.bookflight.controller.confirmation.RegisterConfirmationController;
import com.dranotor.bookflight.controller.deletepreviouspax.DeletePreviousPaxController;
import com.dranotor.bookflight.controller.domesticcities.GetDomesticAirlineNameController;
import com.dranotor.bookflight.controller.domesticcities.GetDomesticAirportsController;
import com.dranotor.bookflight.controller.flightoffers.FlightOffersController;
import com.dranotor.bookflight.controller.internationalairports.GetInternationalAirlineNameController;
import com.dranotor.bookflight.controller.internationalairports.GetInternationalAirportsController;
import com.dranotor.bookflight.controller.updatepreviouspax.UpdatePreviousPaxController;
import com.dranotor.bookflight.dialogs.OnCheckDiscountListener;
import com.dranotor.bookflight.models.BaseResponse;
import com.dranotor.bookflight.models.BookResponse.Result;
import com.dranotor.bookflight.models.CalculateResponse.CalculateDiscountResponse;
import com.dranotor.bookflight.models.FlightRequest;
import com.dranotor.bookflight.models.GetUpdateStatusRequest;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.Refund_Models.GetPaymentTypeResponse;
import com.dranotor.bookflight.models.Refund_Models.GetRefundPassengersResponse;
import com.dranotor.bookflight.models.Refund_Models.RefundRequest;
import com.dranotor.bookflight.models.Refund_Models.RefundResponse;
import com.dranotor.bookflight.models.TempBook.ListOfTempBookResponse;
import com.dranotor.bookflight.models.TempBook.TempBookController;
import com.dranotor.bookflight.models.TempBook.TempBookInfoController;
import com.dranotor.bookflight.models.TempBook.TempBookInfoResponse;
import com.dranotor.bookflight.models.TempBook.TempBookResponse;
import com.dranotor.bookflight.models.UpdatePreviousPaxResponse;
import com.dranotor.bookflight.models.UserLoginStatus.UserLoginStatusResponse;
import com.dranotor.bookflight.models.airtourmodels.controller.QueueActionController;
import com.dranotor.bookflight.models.airtourmodels.controller.QueueCheckUnreadController;
import com.dranotor.bookflight.models.airtourmodels.controller.QueueReadController;
import com.dranotor.bookflight.models.airtourmodels.controller.QueueReadDetailsController;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionRequest;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueCheckUnreadResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadDetailsResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadResponse;
import com.dranotor.bookflight.models.balance.BalanceResponse;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.calendar.FlightOffersRequest;
import com.dranotor.bookflight.models.calendar.FlightOffersResponse;
import com.dranotor.bookflight.models.chargeBalance.ChargeRequest;
import com.dranotor.bookflight.models.chargeBalance.ChargeResponse;
import com.dranotor.bookflight.models.deletepreviouspax.DeletePreviousPaxRequest;
import com.dranotor.bookflight.models.deletepreviouspax.DeletePreviousPaxResponse;
import com.dranotor.bookflight.models.domesticcities.DomesticAirLine;
import com.dranotor.bookflight.models.domesticcities.DomesticAirportsResponse;
import com.dranotor.bookflight.models.domesticcities.GetCityRequest;
import com.dranotor.bookflight.models.passengers.PeopleResponse;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.dranotor.bookflight.models.pnr.PnrRequest;
import com.dranotor.bookflight.models.pnr.PnrResponse;
import com.dranotor.bookflight.models.registerModels.RegisterRequest;
import com.dranotor.bookflight.models.registerModels.RegisterResponse;
import com.dranotor.bookflight.models.registerModels.RegistrationConfirmCodeRequest;
import com.dranotor.bookflight.models.searchModel.Searches;
import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.models.ticket.TicketResponse;
import com.dranotor.bookflight.models.ticket.TicketRules.TicketRulesResponse;
import com.dranotor.bookflight.models.transactions.TransactionRequest;
import com.dranotor.bookflight.models.transactions.TransactionResponse;
import com.dranotor.bookflight.models.version.Device;
import com.dranotor.bookflight.models.version.VersionCheckResponse;
import com.dranotor.bookflight.models.voice.ChangeVoiceMassageToDbModelRequestModel;
import com.dranotor.bookflight.models.voice.FlightVoiceResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The object is created once when the class loads. Callers reach it only through the static
 * factories, which replace the shared static services and then return this same instance. With the
 * usual Android platform executor, Retrofit runs enqueue callbacks on the main thread, so
 * controllers and listeners here are called from the UI thread.
 */
public class RetrofitRequests {

    /**
     * Holds the latest flight search so that the next search or cancelFlight can cancel it. It
     * stays set after the call completes and is only replaced by the next FlightListProcedure
     * call.
     */
    private Call<Searches> callFlight;
    private Response<VersionCheckResponse> versionCheckResponse;
    /**
     * The log tag used by register. The other methods log under literal tags instead.
     */
    private final String TAG = "RetrofitRequests";


    /**
     * Rebuilds only headerLessApiService, from the token-less client. apiService is left as it
     * was, so the methods below keep using whatever client the last other factory installed.
     */
    public static RetrofitRequests getHeaderLessInstance(Context context) {
        headerLessApiService = ApiClient.getTokenLessClient(context).create(ApiInterface.class);
        return ourInstance;
    }

    /**
     * Rebuilds apiService with ApiClient.getClient and a second argument of 200. getInstance
     * passes 100, so the two factories differ only in that value, and its meaning is defined
     * inside ApiClient.
     */
    public static RetrofitRequests getRxTypeInstance(Context context) {
        apiService = ApiClient.getClient(context , 200).create(ApiInterface.class);
        return ourInstance;
    }

    /**
     * Each call creates a fresh ApiInterface proxy and stores it in the static field. This also
     * changes the client behind references that callers got earlier from any other factory,
     * because all factories return the same object.
     */
    public static RetrofitRequests getInstance(Context context) {
        apiService = ApiClient.getClient(context , 100).create(ApiInterface.class);
        return ourInstance;
    }

    /**
     * Installs the refund client as the shared apiService. Requests made after this call, of any
     * kind, use it until another factory replaces it.
     */
    public static RetrofitRequests getRefundInstance(Context context) {
        apiService = ApiClient.getRefundClient(context).create(ApiInterface.class);
        return ourInstance;
    }

    /**
     * Returns the singleton without building any service. Requests made through it use whatever
     * apiService the most recent factory call left in place.
     */
    public static RetrofitRequests getInstanceForCancel() {
        return ourInstance;
    }

    /**
     * The only instance. The factories change static fields around it, and none of them creates a
     * second object.
     */
    private static RetrofitRequests ourInstance = new RetrofitRequests();

    /**
     * Both fields are static and shared by every caller. Each method reads apiService when it
     * runs, not when the caller got the instance. For example, calling getRefundInstance(ctx) and
     * then getInstance(ctx) means a later getRefundPassengers call goes through the getInstance
     * client. The static methods refund and getTicketRules depend on this field as well.
     */
    public static ApiInterface apiService, headerLessApiService;

    private RetrofitRequests() {
    }

    /**
     * Only one flight search is pending at a time: a new call cancels the previous one. A 2xx
     * response goes to analyzeFlightList, and any other status reports flightsFailed(500).
     */
    public void FlightListProcedure(FlightRequest flightRequest) {

        // Cancel any search still in progress before starting a new one
        if (callFlight != null) {
            // Retrofit reports a cancelled enqueued call through onFailure with isCanceled true.
            // The callback below returns early in that case, so a superseded search never reaches
            // FlightListController.
            callFlight.cancel();
            callFlight = null;
        }


        // The call is stored before it is enqueued, so cancelFlight can reach it while it is in
        // flight.
        callFlight = apiService.getAvailableFlights(flightRequest);
        callFlight.enqueue(new Callback<Searches>() {
            @Override
            public void onResponse(Call<Searches> call, Response<Searches> response) {
                // These are debug logs only. The null check matters because Retrofit gives a null
                // body for non-2xx statuses.
                Log.d("Bahamro0", "FlightListProcedure:onResponse " + response.isSuccessful());

                if (response.body() != null) {
                    Log.d("Bahamro0", "FlightListProcedure:body " + response.body().getFlightProposals());
                    Log.d("Bahamro0", "FlightListProcedure:body " + response.body().getErrorMessage());
                    Log.d("Bahamro0", "FlightListProcedure:body " + response.body().getErrorCode());
                }

                // Every non-2xx status, including a 4xx, is reported as code 500. onFailure uses
                // 600, so the controller can tell a server answer from a local failure but never
                // sees the real HTTP status.
                if (response.isSuccessful())
                    FlightListController.analyzeFlightList(response.body());
                else {
                    FlightListController.flightsFailed(500);
                }
            }

            @Override
            public void onFailure(Call<Searches> call, Throwable t) {
                // A call cancelled by a newer search or by cancelFlight is not reported.
                if (call.isCanceled())
                    return;
                // ConnectException is a subclass of SocketException, so a refused connection also
                // goes to flightsNotReceived. Other throwables, such as a body that fails to
                // convert, report 600.
                if (t instanceof SocketException || t instanceof SocketTimeoutException) {
                    FlightListController.flightsNotReceived();
                } else
                    FlightListController.flightsFailed(600);
            }
        });
    }

    /**
     * Cancels only when a search exists and is not already cancelled. The cancelled call's
     * onFailure then returns early, so no controller callback fires. callFlight keeps pointing at
     * the cancelled call afterwards.
     */
    public void cancelFlight() {
        if (callFlight != null)
            if (!callFlight.isCanceled()) {
                callFlight.cancel();
                // This clears the service shared by every request method, not only the flight
                // search. A factory such as getInstance must run before the next request of any
                // kind. It happens only when a cancel actually took place, so a second
                // cancelFlight, or one with no search, leaves apiService as it is.
                apiService = null;
            }
    }

    /**
     * Only a 401 gets the re-login message through unauthorizedMessage. Every other non-2xx
     * status, 4xx or 5xx, gets the server-unavailable text through errorBook. Most methods below
     * treat the whole 400–499 range as the login case instead.
     */
    public void bookProcedure(BookRequest bookRequest) {
        Call<Result> callBook = apiService.bookFlight(bookRequest);
        callBook.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.isSuccessful())
                    BookController.analyzeBook(response.body());
                else
                    if ((response.code() == 401))
                        BookController.unauthorizedMessage("لطفا دوباره وارد شوید.");
                    else
                        BookController.errorBook("سرور در حال حاضر قادر به پاسخگویی نیست. در صورت نیاز با پشتیبانی تماس بگیرید.");
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Socket errors, connection refusals (a SocketException subclass) and timeouts go
                // to bookTimeOut. Every other throwable, such as a response that fails to
                // deserialize, goes to parsingErrorException.
                if (t instanceof SocketTimeoutException || t instanceof SocketException)
                    BookController.bookTimeOut("عدم برقراری ارتباط با سرور");
                else
                    BookController.parsingErrorException();
            }
        });
    }

    /**
     * Any status from 400 to 499 is treated as the re-login case, not only 401. Other non-2xx
     * statuses get the generic text. onFailure does not inspect the throwable, so a timeout and a
     * conversion error both show the no-connection text.
     */
    public void PnrProcedure(PnrRequest pnrRequest) {
        Call<PnrResponse> callPNR = apiService.getPnr(pnrRequest);
        callPNR.enqueue(new Callback<PnrResponse>() {
            @Override
            public void onResponse(Call<PnrResponse> call, Response<PnrResponse> response) {
                if (response.isSuccessful())
                    PnrController.AnalyzePNR(response.body());
                else
                    if (response.code() >= 400 && response.code() < 500)
                        PnrController.unauthorizedMessage("لطفا دوباره وارد شوید.");
                    else
                        PnrController.FailedPNR("با عرض پوزش، مشکلی پیش آمده است.");
            }

            @Override
            public void onFailure(Call<PnrResponse> call, Throwable t) {
                PnrController.FailedPNR("عدم برقراری ارتباط با سرور");
            }
        });
    }

    /**
     * The callback captures the context and passes it to AnalyzeRegister when the response
     * arrives, so it must still be usable then. Unlike the booking methods, a 4xx here is a
     * registration failure with the generic text, not a login prompt. Statuses outside 400–499 go
     * to registerServerError.
     */
    public void register(Context context, RegisterRequest registerRequest) {
        Call<RegisterResponse> callRegister = apiService.registeration(registerRequest);
        callRegister.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                Log.e(TAG, "onResponse: " + response.code());
                Log.e(TAG, "onResponse: " + response.isSuccessful());
                if (response.isSuccessful())
                    RegisterController.AnalyzeRegister(context, response.body());
                else
                    if (response.code() >= 400 && response.code() < 500)
                        RegisterController.RegisterFailed("با عرض پوزش، مشکلی پیش آمده است.");
                    else
                        RegisterController.registerServerError();
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                RegisterController.RegisterFailed("عدم برقراری ارتباط با سرور");
            }
        });
    }

    /**
     * Uses the same numeric codes as the flight search. 500 means a non-2xx status outside
     * 400–499, which gets no code of its own. 600 means a throwable that is not a socket, connect
     * or timeout error. A 4xx instead sends the re-login message.
     */
    public void TransactionProcedure(TransactionRequest transactionRequest) {
        Call<TransactionResponse> callTransaction = apiService.transaction(transactionRequest);
        callTransaction.enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                if (response.isSuccessful())
                    TransactionController.transactionAnalyze(response.body());
                else
                    if (response.code() >= 400 && response.code() < 500)
                        TransactionController.unauthorizedMessage("لطفا دوباره وارد شوید.");
                    else
                        TransactionController.transactionFailed(500);
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof ConnectException || t instanceof SocketTimeoutException)
                    TransactionController.transactionNotReceived();
                else
                    TransactionController.transactionFailed(600);
            }
        });
    }

    /**
     * Follows the same split as TransactionProcedure. 2xx goes to ticketAnalyzer, 400–499 asks for
     * a new login, other statuses report 500, socket-level failures call ticketNotReceivedHandler,
     * and anything else reports 600.
     */
    public void TicketProcedure(TicketRequest ticketRequest) {
        Call<TicketResponse> ticketCallResponse = apiService.tickets(ticketRequest);
        ticketCallResponse.enqueue(new Callback<TicketResponse>() {
            @Override
            public void onResponse(Call<TicketResponse> call, Response<TicketResponse> response) {
                if (response.isSuccessful())
                    TicketController.ticketAnalyzer(response.body());
                else
                    if (response.code() >= 400 && response.code() < 500)
                        TicketController.unauthorizedMessage("لطفا دوباره وارد شوید.");
                    else
                        TicketController.ticketFailed(500);
            }

            @Override
            public void onFailure(Call<TicketResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    TicketController.ticketNotReceivedHandler();
                else
                    TicketController.ticketFailed(600);
            }
        });
    }

    /**
     * A 2xx goes to analyzeVersionResponse and a 5xx to analyzeVersionServerError; any other
     * status reports analyzeVersionFailed with the generic text.
     */
    public void VersionControl(Device device) {
        Call<VersionCheckResponse> versionCheckCall = apiService.VersionControl(device);
        versionCheckCall.enqueue(new Callback<VersionCheckResponse>() {
            @Override
            public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                if (response.isSuccessful())
                    VersionController.analyzeVersionResponse(response.body());
                else {
                    if (response.code() >= 500)
                        VersionController.analyzeVersionServerError();
                    else
                        VersionController.analyzeVersionFailed("با عرض پوزش، مشکلی پیش آمده است.");
                }

            }

            @Override
            public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                // Both branches call analyzeVersionFailed and differ only in text. The controller
                // cannot tell a dropped connection from a conversion error except by the message.
                if (t instanceof SocketTimeoutException || t instanceof SocketException || t instanceof ConnectException)
                    VersionController.analyzeVersionFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    VersionController.analyzeVersionFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });

    }

    /**
     * A 2xx goes to analyzePeople and a status of 500 or higher reports peopleFailed(500). A 4xx
     * or any other non-2xx status below 500 produces no callback, so the controller hears nothing
     * in that case.
     */
    public void peopleGetProcedure() {
        Call<PeopleResponse> peopleResponseCall = apiService.PreviousPassengers();
        peopleResponseCall.enqueue(new Callback<PeopleResponse>() {
            @Override
            public void onResponse(Call<PeopleResponse> call, Response<PeopleResponse> response) {
                if (response.isSuccessful()) {
                    PeopleController.analyzePeople(response.body());
                } else {
                    if (response.code() >= 500) {
                        PeopleController.peopleFailed(500);
                    }
                }
            }

            @Override
            public void onFailure(Call<PeopleResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException || t instanceof ConnectException || t instanceof SocketException)
                    PeopleController.peopleNotReceived();
                else
                    PeopleController.peopleFailed(600);
            }
        });
    }

    /**
     * Socket, connect and timeout failures report BalanceFailed with the no-connection text;
     * other exceptions report it with the generic text. A 5xx reports BalanceFailed with the
     * no-connection text.
     */
    public void BalanceProcedure() {
        retrofit2.Call<BalanceResponse> callBalance = apiService.TotalBalanceAction();
        callBalance.enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                // 400–499 sends the re-login message. The else branch covers every other non-2xx
                // status, not only 5xx.
                if (response.isSuccessful())
                    BalanceController.BalanceSuccess(response.body());
                else
                    if (response.code() >= 400 && response.code() < 500)
                        BalanceController.unauthorizedMessage("لطفا دوباره وارد شوید.");
                    else
                        BalanceController.BalanceFailed("عدم برقراری ارتباط با سرور");
            }

            @Override
            public void onFailure(retrofit2.Call<BalanceResponse> call, Throwable t) {
                // The test is negated, so the first branch handles throwables that are not socket,
                // connect or timeout errors. These get the generic text.
                if (!(t instanceof SocketException || t instanceof ConnectException || t instanceof SocketTimeoutException)) {
                    BalanceController.BalanceFailed("با عرض پوزش، مشکلی پیش آمده است.");
                } else {
                    BalanceController.BalanceFailed("عدم برقراری ارتباط با سرور");
                }
            }
        });
    }

    /**
     * A 2xx goes to ChargeSuccess and 400–499 asks for a new login. Other statuses get the generic
     * text, and every throwable gets the no-connection text whatever its kind.
     */
    public void ChargeProcedure(ChargeRequest chargeRequest) {
        Call<ChargeResponse> callCharge = apiService.ChargeBalanceAction(chargeRequest);
        callCharge.enqueue(new Callback<ChargeResponse>() {
            @Override
            public void onResponse(Call<ChargeResponse> call, Response<ChargeResponse> response) {
                if (response.isSuccessful())
                    ChargeController.ChargeSuccess(response.body());
                else
                    if (response.code() >= 400 && response.code() < 500)
                        ChargeController.unauthorizedMessage("لطفا دوباره وارد شوید.");
                    else
                        ChargeController.ChargeFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }

            @Override
            public void onFailure(Call<ChargeResponse> call, Throwable t) {
                ChargeController.ChargeFailed("عدم برقراری ارتباط با سرور");
            }
        });
    }

    /**
     * No status ranges are separated here. Every non-2xx status gets the generic text and every
     * throwable gets the no-connection text, both through failedVoiceResponse.
     */
    public void voiceProcess(ChangeVoiceMassageToDbModelRequestModel changeVoiceMassageToDbModelRequestModel) {
        Call<FlightVoiceResponse> call = apiService.voiceProcess(changeVoiceMassageToDbModelRequestModel);
        call.enqueue(new Callback<FlightVoiceResponse>() {
            @Override
            public void onResponse(Call<FlightVoiceResponse> call, Response<FlightVoiceResponse> response) {
                if (response.isSuccessful())
                    VoiceController.analyzeVoiceResponse(response.body());
                else
                    VoiceController.failedVoiceResponse("با عرض پوزش، مشکلی پیش آمده است.");
            }

            @Override
            public void onFailure(Call<FlightVoiceResponse> call, Throwable t) {
                VoiceController.failedVoiceResponse("عدم برقراری ارتباط با سرور");
            }
        });
    }

    /**
     * Sends a BookRequest, the same body type used by bookProcedure, tempBook and checkDiscountId.
     * Outcomes are split like ChargeProcedure: 2xx, 400–499 as re-login, other statuses with the
     * generic text, and any throwable with the no-connection text.
     */
    public void calculateDiscountRequest(BookRequest request) {
        apiService.calculateDiscountResponseCall(request).enqueue(new Callback<CalculateDiscountResponse>() {
            @Override
            public void onResponse(Call<CalculateDiscountResponse> call, Response<CalculateDiscountResponse> response) {
                if (response.isSuccessful())
                    CalculateDiscountController.succeededCalculateResponse(response.body());
                else
                    if (response.code() >= 400 && response.code() < 500)
                        CalculateDiscountController.unauthorizedMessage("لطفا دوباره وارد شوید.");
                    else
                        CalculateDiscountController.failedCalculateResponse("با عرض پوزش، مشکلی پیش آمده است.");
            }

            @Override
            public void onFailure(Call<CalculateDiscountResponse> call, Throwable t) {
                CalculateDiscountController.failedCalculateResponse("عدم برقراری ارتباط با سرور");
            }
        });
    }

    /**
     * A non-2xx status and a transport failure both report the same no-connection text.
     * failedLoginStatusResponse therefore cannot tell a server rejection from a network problem.
     */
    public void getUserLoginStatus() {
        apiService.userLoginStatusResponse().enqueue(new Callback<UserLoginStatusResponse>() {
            @Override
            public void onResponse(Call<UserLoginStatusResponse> call, Response<UserLoginStatusResponse> response) {
                if (response.isSuccessful())
                    LoginStatusController.succeededLoginStatusResponse(response.body());
                else
                    LoginStatusController.failedLoginStatusResponse("عدم برقراری ارتباط با سرور");
            }

            @Override
            public void onFailure(Call<UserLoginStatusResponse> call, Throwable t) {
                LoginStatusController.failedLoginStatusResponse("عدم برقراری ارتباط با سرور");
            }
        });
    }

    /**
     * The body is a map of three string values: ReservationType "2", GetAllData "true" and an
     * empty CityName. The callback captures the context for the success handler. Only a 2xx or a
     * status of 500 or higher produces a callback, so a 4xx goes unreported.
     */
    public void getInternationalAirports(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ReservationType", "2");
        map.put("GetAllData", "true");
        map.put("CityName", "");
        apiService.getInternationalAirports(map).enqueue(new Callback<InternationalAirportsResponse>() {
            @Override
            public void onResponse(Call<InternationalAirportsResponse> call, Response<InternationalAirportsResponse> response) {
                if (response.isSuccessful())
                    GetInternationalAirportsController.analyzeGetInternationalAirportsResponse(response.body(), context);
                else {
                    if (response.code() >= 500)
                        GetInternationalAirportsController.analyzeGetInternationalAirportsServerError();
                }

            }

            @Override
            public void onFailure(Call<InternationalAirportsResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    GetInternationalAirportsController.analyzeGetInternationalAirportsFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    GetInternationalAirportsController.analyzeGetInternationalAirportsFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * Sends a typed GetCityRequest built from "1", true and an empty string, instead of the map
     * used for international airports. Results and errors are split exactly as in
     * getInternationalAirports, so a 4xx again produces no callback.
     */
    public void getDomesticCities(Context context) {
        GetCityRequest getCityRequest = new GetCityRequest("1", true, "");
        apiService.getDomesticAirports(getCityRequest).enqueue(new Callback<DomesticAirportsResponse>() {
            @Override
            public void onResponse(Call<DomesticAirportsResponse> call, Response<DomesticAirportsResponse> response) {
                if (response.isSuccessful())
                    GetDomesticAirportsController.analyzeGetDomesticAirportsResponse(response.body(), context);
                else {
                    if (response.code() >= 500)
                        GetDomesticAirportsController.analyzeGetDomesticAirportsServerError();
                }
            }

            @Override
            public void onFailure(Call<DomesticAirportsResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    GetDomesticAirportsController.analyzeGetDomesticAirportsFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    GetDomesticAirportsController.analyzeGetDomesticAirportsFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * Any non-2xx status and any throwable both call analyzeLogoFailure. LogoController gets no
     * status or error detail.
     */
    public void getAllLogoes() {
        apiService.getAllLogoes().enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                if (response.isSuccessful()) {
                    LogoController.analyzeLogoRecieved(response.body());
                } else {
                    LogoController.analyzeLogoFailure();
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                LogoController.analyzeLogoFailure();
            }
        });
    }

    /**
     * Uses the same LogoController handlers as getAllLogoes. A result from this call therefore
     * looks the same to the controller as one from getAllLogoes.
     */
    public void getDomesticLogoes() {
        apiService.getDomesticLogos().enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                if (response.isSuccessful()) {
                    LogoController.analyzeLogoRecieved(response.body());
                } else {
                    LogoController.analyzeLogoFailure();
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                LogoController.analyzeLogoFailure();
            }
        });
    }

    /**
     * Reports to the listener passed in rather than to a static controller. The transaction id
     * travels as the single "id" entry of a string map. Any non-2xx status and any throwable both
     * call onGetPaymentFailure.
     */
    public void getPaymentTypeRefund(String transactionId , OnGetPaymentResponseListener onGetPaymentResponseListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", transactionId);
        apiService.getPaymentTypeRefund(map).enqueue(new Callback<GetPaymentTypeResponse>() {
            @Override
            public void onResponse(Call<GetPaymentTypeResponse> call, Response<GetPaymentTypeResponse> response) {
                if (response.isSuccessful())
                    onGetPaymentResponseListener.onGetPaymentSuccess(response.body());
                else
                    onGetPaymentResponseListener.onGetPaymentFailure();
            }

            @Override
            public void onFailure(Call<GetPaymentTypeResponse> call, Throwable t) {
                onGetPaymentResponseListener.onGetPaymentFailure();
            }
        });
    }

    /**
     * Sends the same single-entry "id" map as getPaymentTypeRefund. Every non-2xx status and every
     * throwable call onGetRefundPassengersFailure on the given listener.
     */
    public void getRefundPassengers(String transactionId , OnGetRefundPassengersListener onGetRefundPassengersListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", transactionId);
        apiService.getRefundPassengers(map).enqueue(new Callback<GetRefundPassengersResponse>() {
            @Override
            public void onResponse(Call<GetRefundPassengersResponse> call, Response<GetRefundPassengersResponse> response) {
                System.out.println("RetrofitRequests.onGetLogoesResponse");
                if (response.isSuccessful())
                    onGetRefundPassengersListener.onGetRefundPassengersSuccess(response.body());
                else
                    onGetRefundPassengersListener.onGetRefundPassengersFailure();
            }

            @Override
            public void onFailure(Call<GetRefundPassengersResponse> call, Throwable t) {
                System.out.println("RetrofitRequests.onGetLogoesFailure");
                onGetRefundPassengersListener.onGetRefundPassengersFailure();
            }
        });
    }

    /**
     * Static, so it needs no instance, but it still uses the static apiService set by the latest
     * factory call. Each field of the request is copied by its getter into a map under the
     * server's key names. The result goes only to the listener, and any non-2xx status or
     * throwable calls onFinalRefundError.
     */
    public static void refund(RefundRequest request, OnFinalRefundListener onFinalRefundListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("RefundType", request.getRefundType());
        map.put("RequestId", request.getRequestId());
        map.put("ReservationType", request.getReservationType());
        map.put("UserTicketId", request.getUserTicketId());
        map.put("Reference", request.getReference());
        map.put("PaymentType", request.getPaymentType());
        map.put("DomesticRefundItemType", request.getDomesticRefundItemType());
        // These two keys are always put into the map with null values rather than taken from the
        // request.
        map.put("OpratorRefundId", null);
        map.put("CancellationDateTime", null);
        map.put("DomesticRefundItems", request.getDomesticRefundItems());
        apiService.refund(map).enqueue(new Callback<RefundResponse>() {
            @Override
            public void onResponse(Call<RefundResponse> call, Response<RefundResponse> response) {
                System.out.println("RetrofitRequests.onGetLogoesResponse");
                if (response.isSuccessful())
                    onFinalRefundListener.onFinalRefundSuccess(response.body());
                else
                    onFinalRefundListener.onFinalRefundError();
            }

            @Override
            public void onFailure(Call<RefundResponse> call, Throwable t) {
                System.out.println("RetrofitRequests.onGetLogoesFailure");
                onFinalRefundListener.onFinalRefundError();
            }
        });
    }

    /**
     * Static, and uses the shared apiService like refund. It always asks for passenger types 0, 1
     * and 2 together with the given fare rule id. A 2xx goes to onGetTicketRulesSuccess, 500 or
     * higher to onGetTicketRulesServerError, and any throwable to onGetTicketRulesFailure. A 4xx
     * calls no listener method.
     */
    public static void getTicketRules(String fareRuleRequestId , OnGetTicketRulesListener onGetTicketRulesListener){
        List<Integer> passengerTypes = new ArrayList<>();
        passengerTypes.add(0);
        passengerTypes.add(1);
        passengerTypes.add(2);
        HashMap<String, Object> map = new HashMap<>();
        map.put("FareRuleRequestId", fareRuleRequestId);
        map.put("PassengerTypes", passengerTypes);
        apiService.getTicketRules(map).enqueue(new Callback<TicketRulesResponse>() {
            @Override
            public void onResponse(Call<TicketRulesResponse> call, Response<TicketRulesResponse> response) {
                Log.e("TAG", "onResponse: " + response.body());
                if (response.isSuccessful())
                    onGetTicketRulesListener.onGetTicketRulesSuccess(response.body());
                else
                    if (response.code() >= 500)
                        onGetTicketRulesListener.onGetTicketRulesServerError();
            }

            @Override
            public void onFailure(Call<TicketRulesResponse> call, Throwable t) {
                onGetTicketRulesListener.onGetTicketRulesFailure();
            }
        });
    }

    /**
     * Reuses TicketRequest as the body. A 2xx, a status of 500 or higher, and a throwable each go
     * to a separate TempBookController method, and a 4xx reports nothing.
     */
    public void getTempBooks(TicketRequest request){
        apiService.getTempBooks(request).enqueue(new Callback<ListOfTempBookResponse>() {
            @Override
            public void onResponse(Call<ListOfTempBookResponse> call, Response<ListOfTempBookResponse> response) {
                if (response.isSuccessful())
                    TempBookController.analyzeListOfTempBooksResponse(response.body());
                else {
                    if (response.code() >= 500)
                        TempBookController.analyzeListOfTempServerError();
                }
            }

            @Override
            public void onFailure(Call<ListOfTempBookResponse> call, Throwable t) {
                TempBookController.analyzeListOfTempErrorResponse();
            }
        });
    }

    /**
     * Sends the BookRequest to the temp-book endpoint and uses the same three-way split as
     * getTempBooks, through the TempBookController success, server-error and error handlers.
     */
    public void tempBook(BookRequest request) {
        apiService.tempBook(request).enqueue(new Callback<TempBookResponse>() {
            @Override
            public void onResponse(Call<TempBookResponse> call, Response<TempBookResponse> response) {
                if (response.isSuccessful())
                    TempBookController.analyzeTempBookSuccess(response.body());
                else {
                    if (response.code() >= 500)
                        TempBookController.analyzeTempBookServerError();
                }
            }

            @Override
            public void onFailure(Call<TempBookResponse> call, Throwable t) {
                TempBookController.analyzeTempBookErrorResponse();
            }
        });
    }

    /**
     * ReservationType is an Integer 2 here, while the airport and airline maps send the string
     * "2". How each is serialized follows from the converter configured in ApiClient.
     */
    public void getTempBookInfo(String websiteRequestId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("WebsiteRequestId", websiteRequestId);
        map.put("ReservationType", 2);
        apiService.getTempBookInfo(map).enqueue(new Callback<TempBookInfoResponse>() {
            @Override
            public void onResponse(Call<TempBookInfoResponse> call, Response<TempBookInfoResponse> response) {
                if (response.isSuccessful())
                    TempBookInfoController.anylyzeResponseSuccess(response.body());
                else {
                    if (response.code() >= 500)
                        TempBookInfoController.analyzeServerError();
                }
            }

            @Override
            public void onFailure(Call<TempBookInfoResponse> call, Throwable t) {
                TempBookInfoController.analyseResponseFailure();
            }
        });
    }

    /**
     * The map holds the price as a Long under "totalPrice". Every non-2xx status, 4xx included, is
     * reported as hasUserCreditServerError, and any throwable as hasUserCreditResponseException.
     */
    public void hasUserCredit(long totalPrice){
        HashMap<String , Long> map = new HashMap<>();
        map.put("totalPrice" , totalPrice);
        apiService.getHasUserCreditResponse(map).enqueue(new Callback<HasUserCreditResponse>() {
            @Override
            public void onResponse(Call<HasUserCreditResponse> call, Response<HasUserCreditResponse> response) {
                if (response.isSuccessful())
                    HasUserAccountController.analyzeUserCredit(response.body());
                else
                    HasUserAccountController.hasUserCreditServerError();
            }

            @Override
            public void onFailure(Call<HasUserCreditResponse> call, Throwable t) {
                HasUserAccountController.hasUserCreditResponseException();
            }
        });
    }

    public void deletePreviousPax(DeletePreviousPaxRequest request) {
        apiService.deletePreviousPax(request).enqueue(new Callback<DeletePreviousPaxResponse>() {
            @Override
            public void onResponse(Call<DeletePreviousPaxResponse> call, Response<DeletePreviousPaxResponse> response) {
                if (response.isSuccessful())
                    DeletePreviousPaxController.analyzeDeletePreviousPaxResponse(response.body());
                else {
                    if (response.code() >= 500)
                        DeletePreviousPaxController.analyzeDeletePreviousPaxServerError();
                }
            }

            @Override
            public void onFailure(Call<DeletePreviousPaxResponse> call, Throwable t) {
                // Both branches call analyzeDeletePreviousPaxFailed. Only the wording tells a
                // socket, connect or timeout failure apart from any other throwable.
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    DeletePreviousPaxController.analyzeDeletePreviousPaxFailed("مشکلی پیش آمده است! لطفا مجددا تلاش کنید");
                else
                    DeletePreviousPaxController.analyzeDeletePreviousPaxFailed("مشکلی پیش آمده است! لطفا بعدا مجددا تلاش کنید");
            }
        });
    }

    /**
     * Shares every handler with addPreviousPax. UpdatePreviousPaxController receives both updates
     * and additions through the same methods and cannot tell which request produced a result. A
     * 4xx status is not reported.
     */
    public void updatePreviousPax(Context context, SinglePerson passenger){
        Log.d("RetrofitRequests", "updatePreviousPax ");
        apiService.updatePreviousPax(passenger).enqueue(new Callback<UpdatePreviousPaxResponse>() {
            @Override
            public void onResponse(Call<UpdatePreviousPaxResponse> call, Response<UpdatePreviousPaxResponse> response) {
                if (response.isSuccessful())
                    UpdatePreviousPaxController.analyzeUpdatePreviousPaxResponse(response.body());
                else {
                    if (response.code() >= 500)
                        UpdatePreviousPaxController.analyzeUpdatePreviousPaxServerError();
                }
            }

            @Override
            public void onFailure(Call<UpdatePreviousPaxResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    UpdatePreviousPaxController.analyzeUpdatePreviousPaxFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    UpdatePreviousPaxController.analyzeUpdatePreviousPaxFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * Same response type, controller and status split as updatePreviousPax. Only the ApiInterface
     * endpoint differs.
     */
    public void addPreviousPax(Context context, SinglePerson passenger){
        Log.d("RetrofitRequests", "addPreviousPax ");
        apiService.addPreviousPax(passenger).enqueue(new Callback<UpdatePreviousPaxResponse>() {
            @Override
            public void onResponse(Call<UpdatePreviousPaxResponse> call, Response<UpdatePreviousPaxResponse> response) {
                if (response.isSuccessful())
                    UpdatePreviousPaxController.analyzeUpdatePreviousPaxResponse(response.body());
                else {
                    if (response.code() >= 500)
                        UpdatePreviousPaxController.analyzeUpdatePreviousPaxServerError();
                }
            }

            @Override
            public void onFailure(Call<UpdatePreviousPaxResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    UpdatePreviousPaxController.analyzeUpdatePreviousPaxFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    UpdatePreviousPaxController.analyzeUpdatePreviousPaxFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * The response is a bare Long. The callback routes it using two fields of the captured
     * request: getIsInternational picks the international or domestic controllers,
     * updateRequestType 0 picks the airline-name one, and 1 picks the airports one. For example,
     * isInternational false with type 1 reaches
     * GetDomesticAirportsController.checkForLatestTimeSTamp. Other type values, non-2xx statuses
     * and failures call nothing.
     */
    public void getUpdateStatusTimeStamp(Context context, GetUpdateStatusRequest updateStatusRequest){
        Log.d("RetrofitRequests", "getUpdateStatusTimeStamp ");
        apiService.getUpdateStatusTimeStamp(updateStatusRequest).enqueue(new Callback<Long>() {
            @Override
            public void onResponse(Call<Long> call, Response<Long> response) {
                if (response.isSuccessful()) {
                    if (updateStatusRequest.getIsInternational()) {
                        if (updateStatusRequest.getUpdateRequestType() == 0) {
                            GetInternationalAirlineNameController.checkForLatestTimeStamp(context, response.body());
                        } else if (updateStatusRequest.getUpdateRequestType() == 1) {
                            GetInternationalAirportsController.checkForLatestTimeStamp(context, response.body());
                        }
                    } else {
                        if (updateStatusRequest.getUpdateRequestType() == 0) {
                            GetDomesticAirlineNameController.checkForLatestTimeStamp(context, response.body());
                        } else if (updateStatusRequest.getUpdateRequestType() == 1) {
                            GetDomesticAirportsController.checkForLatestTimeSTamp(context, response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Long> call, Throwable t) {

            }
        });
    }

    /**
     * The listener may be null. Both callbacks test it first, so with null the request is sent and
     * its result dropped. The else binds to the inner isSuccessful test, so 2xx passes the Boolean
     * body to onDiscountSuccess, 500 or higher calls onDiscountServerError, and a 4xx calls
     * nothing.
     */
    public void checkDiscountId(BookRequest request, OnCheckDiscountListener onCheckDiscountListener) {
        Log.d("RetrofitRequests", "checkDiscountId ");
        apiService.checkDiscountTicketId(request).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (onCheckDiscountListener != null)
                    if (response.isSuccessful())
                        onCheckDiscountListener.onDiscountSuccess(response.body());
                    else {
                        if (response.code() >= 500)
                            onCheckDiscountListener.onDiscountServerError();
                    }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                if (onCheckDiscountListener != null)
                    if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                        onCheckDiscountListener.onDiscountFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                    else
                        onCheckDiscountListener.onDiscountFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * Unlike the airport calls, this unwraps getResultObject before passing it on, and the map
     * sends GetAllData "false". Every non-2xx status counts as a server error here. The throwable
     * check omits ConnectException, but as a SocketException subclass it still takes the first
     * branch.
     */
    public void getDomesticAirlineNames(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ReservationType", "2");
        map.put("GetAllData", "false");
        map.put("CityName", "");
        apiService.getDomesticAirlineNames(map).enqueue(new Callback<DomesticAirLine>() {
            @Override
            public void onResponse(Call<DomesticAirLine> call, Response<DomesticAirLine> response) {
                if (response.isSuccessful()) {
                    Log.d("RetrofitRequests", "getDomesticAirlineNames: " + response.body().getResultObject());
                    GetDomesticAirlineNameController.analyzeGetDomesticAirlineNameResponse(response.body().getResultObject(), context);
                } else
                    GetDomesticAirlineNameController.analyzeGetDomesticAirlineNameServerError();
            }

            @Override
            public void onFailure(Call<DomesticAirLine> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException)
                    GetDomesticAirlineNameController.analyzeGetDomesticAirlineNameFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    GetDomesticAirlineNameController.analyzeGetDomesticAirlineNameFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * Sends the same map and parses into the same DomesticAirLine type as getDomesticAirlineNames.
     * Only the endpoint and the controller receiving the unwrapped result differ.
     */
    public void getInternationalAirlineNames(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ReservationType", "2");
        map.put("GetAllData", "false");
        map.put("CityName", "");
        apiService.getInternationalAirlineNames(map).enqueue(new Callback<DomesticAirLine>() {
            @Override
            public void onResponse(Call<DomesticAirLine> call, Response<DomesticAirLine> response) {
                if (response.isSuccessful())
                    GetInternationalAirlineNameController.analyzeGetInternationalAirlineNameResponse(response.body().getResultObject(), context);
                else
                    GetInternationalAirlineNameController.analyzeGetInternationalAirlineNameServerError();
            }

            @Override
            public void onFailure(Call<DomesticAirLine> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException)
                    GetInternationalAirlineNameController.analyzeGetInternationalAirlineNameFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    GetInternationalAirlineNameController.analyzeGetInternationalAirlineNameFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }


    /**
     * A 401 is tested first and matches the empty branch, so it reports nothing and never reaches
     * the 500-or-higher check. Other 4xx statuses are not reported either.
     */
    public void getUnreadIssues(Context context) {
        apiService.getUnreadIssues().enqueue(new Callback<QueueCheckUnreadResponse>() {
            @Override
            public void onResponse(Call<QueueCheckUnreadResponse> call, Response<QueueCheckUnreadResponse> response) {
                if (response.isSuccessful())
                    QueueCheckUnreadController.analyzeQueueCheckUnreadResponse(response.body(), context);
                else if (response.code() == 401) {

                } else if (response.code() >= 500)
                    QueueCheckUnreadController.analyzeQueueCheckUnreadServerError();
            }

            @Override
            public void onFailure(Call<QueueCheckUnreadResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    QueueCheckUnreadController.analyzeQueueCheckUnreadFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    QueueCheckUnreadController.analyzeQueueCheckUnreadFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * The callback captures the context for analyzeQueueReadResponse. A status of 500 or higher
     * reports a server error, a 4xx reports nothing, and throwables are split into socket-level
     * and other failures.
     */
    public void getQueueReadData(Context context) {
        apiService.getQueueReadData().enqueue(new Callback<QueueReadResponse>() {
            @Override
            public void onResponse(Call<QueueReadResponse> call, Response<QueueReadResponse> response) {
                if (response.isSuccessful())
                    QueueReadController.analyzeQueueReadResponse(response.body(), context);
                else if (response.code() >= 500)
                    QueueReadController.analyzeQueueReadServerError();
            }

            @Override
            public void onFailure(Call<QueueReadResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    QueueReadController.analyzeQueueReadFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    QueueReadController.analyzeQueueReadFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * The id is sent as a string under "QueueId": 42 becomes "42". Because String.valueOf is given
     * an Integer object, a null id becomes the text "null" rather than throwing.
     */
    public void getQueueReadDetails(Integer issueId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("QueueId", String.valueOf(issueId));
        apiService.getQueueReadDetails(map).enqueue(new Callback<QueueReadDetailsResponse>() {
            @Override
            public void onResponse(Call<QueueReadDetailsResponse> call, Response<QueueReadDetailsResponse> response) {
                if (response.isSuccessful())
                    QueueReadDetailsController.analyzeQueueReadDetailsResponse(response.body());
                else if (response.code() >= 500)
                    QueueReadDetailsController.analyzeQueueReadDetailsServerError();
            }

            @Override
            public void onFailure(Call<QueueReadDetailsResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    QueueReadDetailsController.analyzeQueueReadDetailsFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    QueueReadDetailsController.analyzeQueueReadDetailsFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * Sends the typed QueueActionRequest. The split matches the other queue calls: a 2xx to
     * analyzeQueueActionResponse, 500 or higher to the server-error handler, a 4xx to nothing, and
     * throwables to analyzeQueueActionFailed with one of two texts.
     */
    public void sendQueueActionRequest(QueueActionRequest queueActionRequest) {
        Log.d("RetrofitRequests", "sendQueueActionRequest: ");
        apiService.sendQueueAction(queueActionRequest).enqueue(new Callback<QueueActionResponse>() {
            @Override
            public void onResponse(Call<QueueActionResponse> call, Response<QueueActionResponse> response) {
                if (response.isSuccessful())
                    QueueActionController.analyzeQueueActionResponse(response.body());
                else if (response.code() >= 500)
                    QueueActionController.analyzeQueueActionServerError();
            }

            @Override
            public void onFailure(Call<QueueActionResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    QueueActionController.analyzeQueueActionFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    QueueActionController.analyzeQueueActionFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }


    /**
     * Passes 1 as the second argument to analyzeRegisterConfirmationResponse, while resendCode
     * passes 2. This lets the shared controller tell the two requests apart while both use the
     * same server-error and failure handlers.
     */
    public void sendCode(RegistrationConfirmCodeRequest request) {
        apiService.sendRegistrationConfirmCode(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful())
                    RegisterConfirmationController.analyzeRegisterConfirmationResponse(response.body(), 1);
                else if (response.code() >= 500)
                    RegisterConfirmationController.analyzeRegisterConfirmationServerError();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    RegisterConfirmationController.analyzeRegisterConfirmationFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    RegisterConfirmationController.analyzeRegisterConfirmationFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * The endpoint takes a bare String as its only argument. Outcomes use the same handlers as
     * sendCode apart from the marker 2.
     */
    public void resendCode(String resendcode) {
        apiService.resendRegistrationConfirmCode(resendcode).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful())
                    RegisterConfirmationController.analyzeRegisterConfirmationResponse(response.body(), 2);
                else if (response.code() >= 500)
                    RegisterConfirmationController.analyzeRegisterConfirmationServerError();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof ConnectException)
                    RegisterConfirmationController.analyzeRegisterConfirmationFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                else
                    RegisterConfirmationController.analyzeRegisterConfirmationFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        });
    }

    /**
     * The only call built on RxJava: the endpoint returns a Single of Response. It is subscribed
     * on the io scheduler and observed on the Android main thread, so FlightOffersController runs
     * on the UI thread. Because the Single wraps Response, HTTP error statuses arrive in
     * onSuccess. onError sees only transport or conversion throwables.
     */
    public void getFlightOffers(Context context, FlightOffersRequest request) {
        apiService.getFlightOffers(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<FlightOffersResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("RetrofitRequests", "onSubscribe: ");
                    }

                    @Override
                    public void onSuccess(Response<FlightOffersResponse> flightOffersResponseResponse) {
                        Log.d("RetrofitRequests", "onSuccess: ");
                        // A 2xx passes the context and body to analyzeFlightOffersResponse. A
                        // status of 500 or higher reports the server-unavailable text, and a 4xx
                        // status reports nothing.
                        if (flightOffersResponseResponse.isSuccessful())
                            FlightOffersController.analyzeFlightOffersResponse(context, flightOffersResponseResponse.body());
                        else if (flightOffersResponseResponse.code() >= 500)
                            FlightOffersController.analyzeFlightOffersFailed(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("RetrofitRequests", "onError: ");
                        if (e instanceof SocketException || e instanceof SocketTimeoutException || e instanceof ConnectException)
                            FlightOffersController.analyzeFlightOffersFailed("پاسخی از سرور دریافت نشد.  لطفا مجدد تلاش کنید");
                        else
                            FlightOffersController.analyzeFlightOffersFailed("با عرض پوزش، مشکلی پیش آمده است.");
                    }
                });
    }
}
