/*
 * Use case contract that maps a UsefulArticleInfoQuery to LightPspArticleData through a suspending
 * execute call.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.UsefulArticleInfoQuery
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetUsefulArticleInfoUseCase : CoroutineUseCase<UsefulArticleInfoQuery, LightPspArticleData>
